/*
 * Exercises the API class against the dalnebex CTF folder: locating it by class loader, by folder
 * path or by options without a source, SimStart in list and array forms, disposal of one or all
 * instances, the answer printed by main, and how errors are reported.
 */
package dalnebex;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class APITest {
    /**
     * A folder that holds dalnebex.ctf, relative to the working directory; passing the .ctf folder
     * itself is rejected, as the last test checks.
     */
    private static final String sCtfPath = "src/test/resources/dalnebex";

    @Test
    public void getLightThroughClassLoaderCtf() throws MWException {
        assertEquals(10.0, new API().GetLight(1, 2, 3, 4)[0]);
    }

    @Test
    public void simStartFromCtfFolderInListAndArrayForms() throws MWException {
        API api = new API(sCtfPath);
        Object[] rhs = {new double[]{1, 2}, 3, 2, "run", true};
        // The two null slots ask for two outputs and are overwritten in place, which a fixed-size
        // Arrays.asList list allows because set works on it.
        List lhs = Arrays.asList(new Object[2]);
        api.SimStart(lhs, Arrays.asList(rhs));
        Object[] out = new Object[2];
        api.SimStart(out, rhs);
        assertArrayEquals(new double[][]{{1, 2}, {6, 12}}, (double[][]) out[0]);
        assertEquals("run 1", out[1]);
        // The list and array call forms must give the same outputs.
        assertArrayEquals(out, lhs.toArray());
    }

    @Test
    public void optionsWithoutCtfSourceUseClassLoaderCtf() throws MWException {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE);
        assertEquals(3.0, new API(options).GetLight(1, 1, 1, 2)[0]);
        // The caller's options keep a null source, so the class-loader fallback must not be
        // written into them.
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposeReleasesEveryInstance() throws MWException {
        API first = new API(sCtfPath);
        API second = new API(sCtfPath);
        first.dispose();
        assertThrows(MWException.class, () -> first.GetLight(1, 1, 1, 1));
        // This also reaches instances that were never disposed one by one.
        API.disposeAllInstances();
        assertThrows(MWException.class, () -> second.GetLight(1, 1, 1, 1));
    }

    @Test
    public void mainPrintsGetLightOfArguments() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        API.main(new String[]{"2", "3", "4"});
        // Restored before asserting so that later output goes to the real console again.
        System.setOut(out);
        assertTrue(printed.toString().contains("ans = 10"));
    }

    @Test
    public void errorsReachCallerAsMWException() throws MWException {
        API api = new API(sCtfPath);
        // The message is the function's own error text, with no prefix.
        MWException e = assertThrows(MWException.class, () -> api.SimStart(2, 1, -1, 1, "run", false));
        assertEquals("SimStart: t must not be negative", e.getMessage());
        assertThrows(MWException.class, () -> new API(sCtfPath + "/dalnebex.ctf"));
    }
}
