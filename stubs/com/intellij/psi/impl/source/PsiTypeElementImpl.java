// Part of the IntelliJ IDEA stand-in: a type written in a declaration (com.intellij.psi.PsiTypeElement).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeElement;
import com.intellij.psi.impl.StandInPsiElement;

/** The type's text, read as a type where it is written. */
public class PsiTypeElementImpl extends StandInPsiElement implements PsiTypeElement {
    @Override
    public PsiType getType() {
        return JavaResolver.typeFromText(this, getText());
    }
}
