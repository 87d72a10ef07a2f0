/*
 * Language hook that picks project files to include or exclude, filters files, and turns a file
 * into PSI elements.
 */
package com.obriro.elements.service.language;

import com.intellij.openapi.project.IndexNotReadyException;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface FileProcessor {

    List<VirtualFile> include(Project project);

    List<VirtualFile> exclude(Project project);

    boolean accept(VirtualFile file);

    /**
     * May throw IndexNotReadyException when the indexes are not ready.
     */
    List<PsiElement> elements(VirtualFile file, PsiManager manager) throws IndexNotReadyException;

    default Set<PsiElement> elements(PsiElement pe) {
        // Returns a fresh empty set unless overridden.
        return new HashSet<>();
    }
}
