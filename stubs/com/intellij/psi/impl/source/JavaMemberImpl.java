// Part of the IntelliJ IDEA stand-in: what Java classes, methods and variables share (a name identifier and modifiers).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiIdentifier;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.impl.StandInPsiElement;

/** A Java declaration named by its identifier child, with a modifier list child. */
abstract class JavaMemberImpl extends StandInPsiElement {

    public String getName() {
        PsiIdentifier id = getNameIdentifier();
        return id == null ? null : id.getText();
    }

    public PsiElement setName(String name) {
        return renameIdentifier(name);
    }

    public PsiIdentifier getNameIdentifier() {
        return childOfType(PsiIdentifier.class);
    }

    @Override
    public PsiElement nameIdentifier() {
        return getNameIdentifier();
    }

    public PsiModifierList getModifierList() {
        return childOfType(PsiModifierList.class);
    }
}
