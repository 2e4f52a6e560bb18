// Stand-in for the MATLAB Runtime (see README).
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
