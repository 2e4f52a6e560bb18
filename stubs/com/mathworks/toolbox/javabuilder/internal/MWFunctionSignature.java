// Stand-in for the MATLAB Runtime (see README).
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    final String fName;
    final int fNargin;
    final boolean fVarargin;

    public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin) {
        fName = name;
        fNargin = nargin;
        fVarargin = varargin;
    }
}
