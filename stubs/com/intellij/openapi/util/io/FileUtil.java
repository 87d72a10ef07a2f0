// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.io.FileUtil.
package com.intellij.openapi.util.io;

/** File helpers. */
public class FileUtil {

    /** The system temporary folder. */
    public static String getTempDirectory() {
        return System.getProperty("java.io.tmpdir");
    }
}
