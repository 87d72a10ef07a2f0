// Stand-in for IntelliJ IDEA: com.intellij.openapi.vfs.VirtualFileManager.
package com.intellij.openapi.vfs;

/** Finds files by URL; only the local "file" protocol is served. */
public class VirtualFileManager {
    private static final VirtualFileManager INSTANCE = new VirtualFileManager();

    public static VirtualFileManager getInstance() {
        return INSTANCE;
    }

    public static String constructUrl(String protocol, String path) {
        return protocol + "://" + path;
    }

    public VirtualFile refreshAndFindFileByUrl(String url) {
        // No refresh step: the lookup already reads the disk.
        return findFileByUrl(url);
    }

    public VirtualFile findFileByUrl(String url) {
        String prefix = "file://";
        return url.startsWith(prefix) ? LocalFileSystem.getInstance().findFileByPath(url.substring(prefix.length())) : null;
    }
}
