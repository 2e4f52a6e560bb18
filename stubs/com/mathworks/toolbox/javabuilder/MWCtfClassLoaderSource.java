// Stand-in for the MATLAB Runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.net.URL;

public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    public File getCtfFolder(String componentName) throws Exception {
        URL url = fClass.getResource(componentName + ".ctf");
        return url == null ? null : new File(url.toURI());
    }
}
