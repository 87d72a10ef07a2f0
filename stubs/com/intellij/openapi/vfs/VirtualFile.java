// Stand-in for IntelliJ IDEA: com.intellij.openapi.vfs.VirtualFile, over java.io.File.
package com.intellij.openapi.vfs;

import com.intellij.openapi.util.UserDataHolderBase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A file or folder of the local file system. Instances come from LocalFileSystem, one per path, so
 * two lookups of a path give the same object.
 */
public class VirtualFile extends UserDataHolderBase {
    public static final VirtualFile[] EMPTY_ARRAY = new VirtualFile[0];

    private final File file;

    protected VirtualFile(File file) {
        this.file = file;
    }

    public File toIoFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    public String getNameWithoutExtension() {
        String n = getName();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    public String getExtension() {
        String n = getName();
        int dot = n.lastIndexOf('.');
        return dot >= 0 && dot < n.length() - 1 ? n.substring(dot + 1) : null;
    }

    public String getPath() {
        return file.getPath().replace(File.separatorChar, '/');
    }

    public String getCanonicalPath() {
        return getPath();
    }

    public String getUrl() {
        return VirtualFileManager.constructUrl("file", getPath());
    }

    public String getPresentableUrl() {
        return file.getPath();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isValid() {
        return file.exists();
    }

    public boolean exists() {
        return file.exists();
    }

    public VirtualFile getParent() {
        File p = file.getParentFile();
        return p == null ? null : LocalFileSystem.getInstance().findFileByIoFile(p);
    }

    public VirtualFile[] getChildren() {
        File[] fs = file.listFiles();
        if (fs == null) {
            return EMPTY_ARRAY;
        }
        Arrays.sort(fs, Comparator.comparing(File::getName));
        return Arrays.stream(fs).map(f -> LocalFileSystem.getInstance().findFileByIoFile(f)).toArray(VirtualFile[]::new);
    }

    public VirtualFile findChild(String name) {
        File f = new File(file, name);
        return f.exists() ? LocalFileSystem.getInstance().findFileByIoFile(f) : null;
    }

    public VirtualFile findFileByRelativePath(String relativePath) {
        File f = new File(file, relativePath);
        return f.exists() ? LocalFileSystem.getInstance().findFileByIoFile(f) : null;
    }

    public long getLength() {
        return file.length();
    }

    public long getModificationStamp() {
        // A last-modified time in milliseconds read from disk, unlike the IDE, where the stamp is
        // a counter bumped on each change.
        return file.lastModified();
    }

    /** Deletes the file; requestor is who asks, as in the IDE. */
    public void delete(Object requestor) throws IOException {
        // requestor is not used: the file is deleted straight on disk, with no file-system events
        // as in the IDE.
        Files.delete(file.toPath());
    }

    public byte[] contentsToByteArray() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VirtualFile v && v.file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "file://" + getPath();
    }
}
