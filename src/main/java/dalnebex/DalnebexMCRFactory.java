/*
 * Creates runtime instances for the dalnebex component and fills in a default archive source when
 * the caller's options have none. The default options are built in the static initializer. They
 * extract to the cache and load the archive through this class's class loader. Both newInstance
 * overloads end in one MWMCR.newInstance call with the fixed component name and id.
 */
package dalnebex;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class DalnebexMCRFactory {
    private static final String sComponentId = "sdusimulator_4476E159FBC398F5580CB0AF91F00069";
    private static final String sComponentName = "dalnebex";
    private static final MWComponentOptions sDefaultComponentOptions;

    private DalnebexMCRFactory() {
    }

    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        if (null == componentOptions.getCtfSource()) {
            // Copies the options before setting the source, so the caller's object stays
            // unchanged.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return MWMCR.newInstance(componentOptions, DalnebexMCRFactory.class, sComponentName, sComponentId, new int[]{7, 17, 0});
    }

    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }

    static {
        sDefaultComponentOptions = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(DalnebexMCRFactory.class));
    }
}
