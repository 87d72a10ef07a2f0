// Part of the IntelliJ IDEA stand-in: the PSI of a folder (com.intellij.psi.PsiDirectory).
package com.intellij.psi.impl;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/** A folder: the parent of the PSI files attached in it. */
public class StandInPsiDirectory extends StandInPsiElement implements PsiDirectory {
    /**
     * Only the project files that PsiManager lists and whose parent is this folder count here,
     * while IntelliJ lists every file in the folder.
     */
    private final Project project;
    private final VirtualFile file;

    public StandInPsiDirectory(Project project, VirtualFile file) {
        this.project = project;
        this.file = file;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public VirtualFile getVirtualFile() {
        return file;
    }

    @Override
    public boolean isDirectory() {
        return true;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public PsiElement setName(String name) {
        throw new UnsupportedOperationException("The stand-in does not rename folders");
    }

    @Override
    public PsiFile[] getFiles() {
        List<PsiFile> list = new ArrayList<>();
        for (PsiFile f : PsiManager.getInstance(project).getProjectFiles()) {
            VirtualFile vf = f.getVirtualFile();
            if (vf != null && file.equals(vf.getParent())) {
                list.add(f);
            }
        }
        return list.toArray(PsiFile.EMPTY_ARRAY);
    }

    @Override
    public PsiDirectory getParentDirectory() {
        return file.getParent() == null ? null : PsiManager.getInstance(project).findDirectory(file.getParent());
    }

    @Override
    public PsiElement getParent() {
        return getParentDirectory();
    }

    /**
     * Subfolders are left out, unlike IntelliJ, where a folder's children include them.
     */
    @Override
    public PsiElement[] getChildren() {
        return getFiles();
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public boolean isValid() {
        return file.isValid();
    }

    @Override
    public boolean canNavigate() {
        return false;
    }

    @Override
    public Icon getIcon(int flags) {
        return AllIcons.Nodes.Folder;
    }
}
