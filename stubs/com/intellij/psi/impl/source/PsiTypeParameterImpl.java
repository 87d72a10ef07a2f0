// Part of the IntelliJ IDEA stand-in: a class's type parameter (com.intellij.psi.PsiTypeParameter).
package com.intellij.psi.impl.source;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiTypeParameter;
import com.intellij.psi.impl.StandInPsiElement;

/** T in class Box&lt;T&gt;. */
public class PsiTypeParameterImpl extends StandInPsiElement implements PsiTypeParameter {
    @Override
    public String getName() {
        return getText();
    }

    @Override
    public PsiElement setName(String name) {
        // IntelliJ renames the parameter; this stub always throws.
        throw new UnsupportedOperationException("The stand-in does not rename type parameters");
    }
}
