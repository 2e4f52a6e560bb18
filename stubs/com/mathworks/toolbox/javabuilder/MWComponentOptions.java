// Stand-in for the MATLAB Runtime (see README).
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
    private MWCtfSource fCtfSource;

    public MWComponentOptions(Object... options) {
        for (Object option : options) {
            // Extract locations are dropped here; the real class stores them.
            if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions options) {
        fCtfSource = options.fCtfSource;
    }

    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }
}
