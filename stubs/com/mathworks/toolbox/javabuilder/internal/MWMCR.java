// Stand-in for the MATLAB Runtime (see README): runs each function of the component's CTF folder
// in GNU Octave (octave-cli).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MWMCR {
    private static final String sOutputsMarker = "--outputs--\n";
    private final File fCtfFolder;
    private boolean fDisposed;

    private MWMCR(File ctfFolder) {
        fCtfFolder = ctfFolder;
    }

    public static MWMCR newInstance(MWComponentOptions componentOptions, Class<?> cls, String componentName, String componentId, int[] version) throws MWException {
        try {
            File ctfFolder = componentOptions.getCtfSource().getCtfFolder(componentName);
            if (ctfFolder.isDirectory()) {
                return new MWMCR(ctfFolder);
            }
        } catch (Exception e) {
            // reported below
        }
        throw new MWException("No CTF folder " + componentName + ".ctf");
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) throws MWException {
        if (rhs.length > signature.fNargin && !signature.fVarargin) {
            throw new MWException("Too many inputs");
        }
        return Arrays.asList(rhs);
    }

    // A line an output: ischar, rows, columns, values row by row.
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        String[] outputs = run("o = {}; [o{1:" + lhs.size() + "}] = " + call(signature, rhs) + ";",
                "for x = o, x = x{1}; printf('%d %d %d%s\\n', ischar(x), size(x), sprintf(' %.17g', x.')); end").split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            String[] values = outputs[i].split(" ");
            int columns = Integer.parseInt(values[2]);
            double[][] matrix = new double[Integer.parseInt(values[1])][columns];
            StringBuilder chars = new StringBuilder();
            for (int k = 0; k < values.length - 3; k++) {
                double value = Double.parseDouble(values[k + 3].replace("Inf", "Infinity"));
                matrix[k / columns][k % columns] = value;
                chars.append((char) value);
            }
            // Outputs become a String, a Double or a double[][] in this stub, whereas the MATLAB
            // Runtime hands back MWArray objects.
            lhs.set(i, values[0].equals("1") ? chars.toString() : values.length == 4 ? matrix[0][0] : matrix);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        run(call(signature, Arrays.asList(args)), "");
    }

    public void dispose() {
        // This only flags the instance so that later calls throw; the real dispose also releases
        // the runtime instance it holds.
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs) {
        return signature.fName + rhs.stream().map(value -> value instanceof String
                ? "char(" + Arrays.toString(((String) value).chars().toArray()) + ")"
                // a number, a boolean, or a double[] or double[][] with its rows joined by ';'
                : Arrays.deepToString(new Object[]{value}).replace("], [", "]; [").replace("Infinity", "Inf")).collect(Collectors.joining(", ", "(", ")"));
    }

    // Prints what the call displays; returns what the code after it prints.
    private String run(String call, String after) throws MWException {
        if (fDisposed) {
            throw new MWException("Disposed");
        }
        try {
            Process octave = new ProcessBuilder("octave-cli", "-qf", "--eval", "addpath('" + fCtfFolder.getPath().replace("'", "''") + "');\n"
                    + call + "\ndisp('" + sOutputsMarker.trim() + "'); " + after).redirectErrorStream(true).start();
            String printed = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() != 0) {
                throw new MWException(printed.replaceFirst("(?s).*?error: ([^\n]*).*", "$1"));
            }
            int end = printed.indexOf(sOutputsMarker);
            System.out.print(printed.substring(0, end));
            return printed.substring(end + sOutputsMarker.length());
        } catch (java.io.IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
