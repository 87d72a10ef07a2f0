/*
 * Contract for a panel built around an IntelliJ Tree. It offers reset, refresh, update from the
 * last navigated element, and a lookup by parameter type that may return null.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.ui.treeStructure.Tree;

import org.jetbrains.annotations.Nullable;

public interface IViewPanel {
    
    void reset();
    
    void refresh();
    
    void update(RoledPsiElement lastNavigated);
    
    Tree tree();
    
    @Nullable ElementNode findElementNode(String parameterType);
}
