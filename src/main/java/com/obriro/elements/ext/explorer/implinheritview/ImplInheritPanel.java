/*
 * Wraps an ImplInheritTree for the given element in a borderless scroll pane that never scrolls
 * sideways and shows a vertical bar only when the tree is taller than the view.
 */
package com.obriro.elements.ext.explorer.implinheritview;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.ui.components.JBScrollPane;

public class ImplInheritPanel extends JBScrollPane {

    public ImplInheritPanel(RoledPsiElement rpe) {
        // basic properties
        this.setBorder(null);
        var view = new ImplInheritTree(rpe);
        // scroll bars properties
        this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
        this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
        // add tree view
        this.setViewportView(view);
    }
}
