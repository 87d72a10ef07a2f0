// Stand-in for IntelliJ IDEA: com.intellij.openapi.vfs.LocalFileSystem.
package com.intellij.openapi.vfs;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Gives the one VirtualFile of each local path. */
public class LocalFileSystem {
    private static final LocalFileSystem INSTANCE = new LocalFileSystem();

    private final Map<File, VirtualFile> files = new ConcurrentHashMap<>();

    public static LocalFileSystem getInstance() {
        return INSTANCE;
    }

    /** The file at that path, or null when nothing is there. */
    public VirtualFile findFileByIoFile(File file) {
        File abs = file.getAbsoluteFile().toPath().normalize().toFile();
        return abs.exists() ? files.computeIfAbsent(abs, VirtualFile::new) : null;
    }

    public VirtualFile findFileByPath(String path) {
        return findFileByIoFile(new File(path));
    }

    public VirtualFile refreshAndFindFileByIoFile(File file) {
        // No cache is refreshed here, unlike the IDE: findFileByIoFile already reads the disk each
        // call.
        return findFileByIoFile(file);
    }
}
