/*
 * Wraps a runtime instance (MWMCR) so Java callers can invoke two deployed functions, GetLight and
 * SimStart, each tied to a fixed function signature. Every constructor gets its runtime from
 * DalnebexMCRFactory and adds the new object to a static set guarded by the class lock. dispose
 * releases the runtime and removes the object, and disposeAllInstances disposes whatever is still
 * registered. Each function has three overloads that all forward to the runtime's invoke with that
 * function's signature.
 */
package dalnebex;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class API extends MWComponentInstance<API> {
    private static final Set<Disposable> sInstances = new HashSet<>();
    /**
     * Fixed signature passed to every GetLight call and to runMain in main.
     */
    private static final MWFunctionSignature sGetLightSignature = new MWFunctionSignature(1, false, "GetLight", 3, false);
    private static final MWFunctionSignature sSimStartSignature = new MWFunctionSignature(2, false, "SimStart", 5, false);

    private API(MWMCR mcr) throws MWException {
        super(mcr);
        // HashSet is not thread-safe, so adds, removes and the bulk dispose all lock on API.class.
        synchronized(API.class) {
            sInstances.add(this);
        }
    }

    public API() throws MWException {
        this(DalnebexMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
    }

    public API(String pathToCTF) throws MWException {
        this(DalnebexMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    public API(MWComponentOptions componentOptions) throws MWException {
        this(DalnebexMCRFactory.newInstance(componentOptions));
    }

    public void dispose() {
        try {
            super.dispose();
        } finally {
            synchronized(API.class) {
                sInstances.remove(this);
            }
        }

    }

    /**
     * Runs the GetLight entry point with the command-line arguments; any error is printed rather
     * than rethrown.
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = DalnebexMCRFactory.newInstance();
            mcr.runMain(sGetLightSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void disposeAllInstances() {
        synchronized(API.class) {
            // dispose() removes each instance from the set, so walk a copy
            for (Disposable instance : new ArrayList<>(sInstances)) {
                instance.dispose();
            }

            sInstances.clear();
        }
    }

    public void GetLight(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sGetLightSignature);
    }

    /**
     * Arrays.asList views the arrays, so outputs written into the lhs list land in the caller's
     * array.
     */
    public void GetLight(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sGetLightSignature);
    }

    /**
     * Allocates nargout output slots, lets invoke fill them and returns them; for example,
     * GetLight(2, a, b) returns a two-element array.
     */
    public Object[] GetLight(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sGetLightSignature), sGetLightSignature);
        return lhs;
    }

    public void SimStart(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sSimStartSignature);
    }

    public void SimStart(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sSimStartSignature);
    }

    /**
     * Same pattern as the nargout GetLight overload, using the SimStart signature.
     */
    public Object[] SimStart(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sSimStartSignature), sSimStartSignature);
        return lhs;
    }
}
