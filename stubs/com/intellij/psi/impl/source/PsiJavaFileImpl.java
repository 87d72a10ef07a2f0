// Part of the IntelliJ IDEA stand-in: a Java file's PSI (com.intellij.psi.PsiJavaFile).
package com.intellij.psi.impl.source;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiImportList;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.impl.StandInPsiFile;

/** A Java file: package statement, imports and top-level classes. Built by {@link JavaPsiBuilder}. */
public class PsiJavaFileImpl extends StandInPsiFile implements PsiJavaFile {
    private final String packageName;

    public PsiJavaFileImpl(Project project, String name, String text, String packageName) {
        super(project, name, text);
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public PsiClass[] getClasses() {
        return childrenOfType(PsiClass.class).toArray(PsiClass.EMPTY_ARRAY);
    }

    @Override
    public PsiImportList getImportList() {
        return childOfType(PsiImportList.class);
    }
}
