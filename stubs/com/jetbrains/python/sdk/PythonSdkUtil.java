// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.sdk.PythonSdkUtil.
package com.jetbrains.python.sdk;

import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;

/** Python SDK folders. */
public class PythonSdkUtil {

    /**
     * The site-packages folder of an interpreter prefix: lib/python3.x/site-packages on Unix,
     * Lib/site-packages on Windows; null when the SDK has neither.
     */
    public static VirtualFile getSitePackagesDirectory(Sdk sdk) {
        VirtualFile home = sdk.getHomeDirectory();
        if (home == null) {
            return null;
        }
        VirtualFile win = home.findFileByRelativePath("Lib/site-packages");
        if (win != null) {
            return win;
        }
        VirtualFile lib = home.findChild("lib");
        if (lib != null) {
            for (VirtualFile child : lib.getChildren()) {
                if (child.getName().startsWith("python") && child.findChild("site-packages") != null) {
                    return child.findChild("site-packages");
                }
            }
        }
        return null;
    }
}
