// Stand-in for the MATLAB Runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public abstract class MWCtfSource {
    public abstract File getCtfFolder(String componentName) throws Exception;
}
