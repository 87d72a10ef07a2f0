/*
 * Puts each element directly under the hidden root as a top-level row, then builds the tree.
 */
package com.obriro.elements.service.navigator;

import com.intellij.psi.PsiElement;

import java.util.List;

public class PsiListPane extends AbstractPsiPane {

    public PsiListPane(List<PsiElement> refs) {
        refs.forEach(e -> {
            root.add(new RefNode(e));
        });
        build();
    }

}
