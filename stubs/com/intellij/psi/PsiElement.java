// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiElement.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolder;

import javax.swing.Icon;

/**
 * A node of a file's syntax tree. The stand-in's nodes all extend
 * {@link com.intellij.psi.impl.StandInPsiElement}.
 */
public interface PsiElement extends UserDataHolder {
    PsiElement[] EMPTY_ARRAY = new PsiElement[0];

    Project getProject();

    PsiManager getManager();

    PsiElement getParent();

    /** The composite children (leaf tokens are left out, as for the IDE's stub-based PSI). */
    PsiElement[] getChildren();

    PsiElement getFirstChild();

    PsiElement getLastChild();

    PsiElement getNextSibling();

    PsiElement getPrevSibling();

    PsiFile getContainingFile();

    TextRange getTextRange();

    int getStartOffsetInParent();

    int getTextLength();

    /** The offset in the file of the element's name identifier, or of its start. */
    int getTextOffset();

    String getText();

    boolean textContains(char c);

    /** The deepest element at that offset, counted from this element's start. */
    PsiElement findElementAt(int offset);

    /** The reference at that offset (counted from this element's start), of this element or a descendant. */
    PsiReference findReferenceAt(int offset);

    PsiReference getReference();

    PsiReference[] getReferences();

    boolean isValid();

    boolean isPhysical();

    PsiElement getNavigationElement();

    PsiElement getOriginalElement();

    Icon getIcon(int flags);

    PsiElement add(PsiElement element);

    PsiElement addBefore(PsiElement element, PsiElement anchor);

    PsiElement addAfter(PsiElement element, PsiElement anchor);

    void delete();

    PsiElement replace(PsiElement newElement);
}
