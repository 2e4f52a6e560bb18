// Stand-in for the MATLAB Runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource extends MWCtfSource {
    private final String fPath;

    public MWCtfDirectorySource(String path) {
        fPath = path;
    }

    public File getCtfFolder(String componentName) {
        return new File(fPath, componentName + ".ctf");
    }
}
