// Stand-in for IntelliJ IDEA: com.intellij.psi.impl.source.html.HtmlFileImpl.
package com.intellij.psi.impl.source.html;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.StandInPsiFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An HTML file (e.g. a template): its text, without inner PSI. */
public class HtmlFileImpl extends StandInPsiFile {

    public HtmlFileImpl(Project project, String name, String text) {
        super(project, name, text);
    }

    /** Writes the text to disk and attaches the file's PSI (the run's set-up). */
    public static HtmlFileImpl write(Project project, File ioFile, String text) {
        try {
            ioFile.getAbsoluteFile().getParentFile().mkdirs();
            Files.writeString(ioFile.toPath(), text, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        HtmlFileImpl f = new HtmlFileImpl(project, ioFile.getName(), text);
        VirtualFile vf = LocalFileSystem.getInstance().findFileByIoFile(ioFile);
        PsiManager.getInstance(project).attach(vf, f);
        return f;
    }

    @Override
    public PsiElement setName(String name) {
        return super.setName(name);
    }
}
