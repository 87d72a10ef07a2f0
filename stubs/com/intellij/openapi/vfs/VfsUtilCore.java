// Stand-in for IntelliJ IDEA: com.intellij.openapi.vfs.VfsUtilCore.
package com.intellij.openapi.vfs;

/** Path relations between virtual files. */
public class VfsUtilCore {

    public static boolean isAncestor(VirtualFile ancestor, VirtualFile file, boolean strict) {
        for (VirtualFile f = strict ? file.getParent() : file; f != null; f = f.getParent()) {
            if (f.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }
}
