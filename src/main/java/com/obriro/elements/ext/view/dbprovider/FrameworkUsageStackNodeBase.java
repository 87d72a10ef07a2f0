/*
 * Base class for stack nodes that keep an optional PSI element as the Swing user object and leave
 * each element's text and icon to subclasses. The public getters check the user object's type
 * first, so the subclass hooks receive only a non-null PsiElement.
 */
package com.obriro.elements.ext.view.dbprovider;

import com.intellij.psi.PsiElement;
import com.intellij.util.ObjectUtils;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FrameworkUsageStackNodeBase extends DefaultMutableTreeNode implements FrameworkUsageProvider.StackNode {
    protected FrameworkUsageStackNodeBase(@Nullable PsiElement se) {
        super();
        setUserObject(se);
    }

    @Override
    public @Nullable PsiElement getPsiElement() {
        // Returns null when the node was built with a null element or its user object was later
        // replaced with a different type.
        return ObjectUtils.tryCast(getUserObject(), PsiElement.class);
    }

    @Override
    public @NotNull String getNodeText() {
        // Without a PsiElement the node shows empty text here and no icon below, and the subclass
        // hook is not called.
        return getUserObject() instanceof PsiElement pe ?
                this.getNodeText(pe) : "";
    }

    @Override
    public @Nullable Icon getIcon() {
        return getUserObject() instanceof PsiElement pe ?
                this.getIcon(pe) : null;
    }

    protected abstract @NotNull String getNodeText(@NotNull PsiElement psiElement);
    protected abstract @Nullable Icon getIcon(@NotNull PsiElement psiElement);
}
