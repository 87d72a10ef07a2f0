// Part of the IntelliJ IDEA stand-in: the base of the PSI files (the root of a file's tree, holding its text).
package com.intellij.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file's PSI: the text and the tree over it. A project file is attached to its VirtualFile by
 * {@link PsiManager#attach}; a library file (a dependency's source that the resolvers search, e.g.
 * a Python package's modules) is added by {@link PsiManager#addLibraryFile} and has no
 * VirtualFile. Edits of the tree change the text; a project file's new text is also written to its
 * file on disk, so that documents read from disk match the PSI.
 */
public abstract class StandInPsiFile extends StandInPsiElement implements PsiFile {
    private final Project project;
    private final StringBuilder text;
    private String name;
    private VirtualFile virtualFile;
    private boolean library;
    private boolean attached;
    private long modificationStamp = 1;

    protected StandInPsiFile(Project project, String name, String text) {
        this.project = project;
        this.name = name;
        this.text = new StringBuilder(text);
        setRange(0, text.length());
    }

    @Override
    public Project getProject() {
        return project;
    }

    CharSequence textBuffer() {
        return text;
    }

    /** The buffer a builder writes the file's text into (then {@link #textWritten()}). */
    StringBuilder buffer() {
        return text;
    }

    /** Ends a builder's writing: the file's range covers the text written. */
    void textWritten() {
        setRange(0, text.length());
    }

    @Override
    public String getText() {
        return text.toString();
    }

    @Override
    public String getName() {
        return name;
    }

    /** Renames the file (no file on disk is moved); listeners get the IDE's "fileName" property change. */
    @Override
    public PsiElement setName(String newName) {
        String old = name;
        PsiManager m = PsiManager.getInstance(project);
        m.firePropertyChange(this, "fileName", old, newName, true);
        name = newName;
        modified();
        m.firePropertyChange(this, "fileName", old, newName, false);
        return this;
    }

    @Override
    public VirtualFile getVirtualFile() {
        return virtualFile;
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public PsiDirectory getContainingDirectory() {
        if (virtualFile == null || virtualFile.getParent() == null) {
            return null;
        }
        return PsiManager.getInstance(project).findDirectory(virtualFile.getParent());
    }

    @Override
    public PsiDirectory getParent() {
        return getContainingDirectory();
    }

    @Override
    public PsiFile getContainingFile() {
        return this;
    }

    @Override
    public long getModificationStamp() {
        return modificationStamp;
    }

    @Override
    public PsiFile getOriginalFile() {
        return this;
    }

    @Override
    public FileViewProvider getViewProvider() {
        StandInPsiFile self = this;
        // Each call gives a new provider object here, while IntelliJ keeps one FileViewProvider
        // per file, so two providers got from the same file are not the same instance.
        return new FileViewProvider() {
            @Override
            public VirtualFile getVirtualFile() {
                return self.virtualFile;
            }

            @Override
            public PsiManager getManager() {
                return PsiManager.getInstance(self.project);
            }

            @Override
            public PsiFile getPsi() {
                return self;
            }
        };
    }

    /** Whether this is a library file (a dependency's code, outside the project's content). */
    public boolean isLibrary() {
        return library;
    }

    boolean isAttachedOrLibrary() {
        return attached || library || virtualFile == null;
    }

    /** Called by PsiManager when the file is attached to its VirtualFile. */
    public void attachedTo(VirtualFile vf) {
        this.virtualFile = vf;
        this.attached = true;
    }

    /** Called by PsiManager when the file is detached (deleted); its tree becomes invalid. */
    public void detached() {
        this.attached = false;
        invalidate();
    }

    /** Called by PsiManager when the file is added as a library file. */
    public void markLibrary() {
        this.library = true;
    }

    void modified() {
        modificationStamp++;
    }

    void textChanged(int s, int e, String replacement) {
        text.replace(s, e, replacement);
        setRange(0, text.length());
        if (virtualFile != null && attached) {
            try {
                // Every tree edit is written to disk at once here. In IntelliJ, PSI edits change
                // the file's Document, and the document manager saves that to disk later.
                Files.writeString(virtualFile.toIoFile().toPath(), text, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    @Override
    protected String childSeparator() {
        return "\n\n";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + name;
    }
}
