// Part of the Kotlin plugin stand-in: the base of the Kotlin PSI classes (org.jetbrains.kotlin.psi.KtElementImplStub).
package org.jetbrains.kotlin.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.StandInPsiElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import org.jetbrains.kotlin.lexer.KtToken;

import java.util.ArrayList;
import java.util.List;

/** A Kotlin PSI node (the IDE's stub-based Kotlin elements share this base). */
public abstract class KtElementImplStub extends StandInPsiElement implements KtElement {

    @Override
    public KtFile getContainingKtFile() {
        return getContainingFile() instanceof KtFile f ? f : null;
    }

    /** The Kotlin identifier token among the children, or null. */
    @Override
    public PsiElement nameIdentifier() {
        for (LeafPsiElement l : childrenOfType(LeafPsiElement.class)) {
            if (l.getElementType() == KtToken.IDENTIFIER) {
                return l;
            }
        }
        return null;
    }

    public PsiElement getNameIdentifier() {
        return nameIdentifier();
    }

    @Override
    public String getName() {
        PsiElement id = nameIdentifier();
        // The identifier text is returned as written, while the Kotlin plugin strips the backticks
        // from a quoted name.
        return id == null ? null : id.getText();
    }

    public PsiElement setName(String name) {
        return renameIdentifier(name);
    }

    /** The annotation entries of the declaration's modifier list. */
    public List<KtAnnotationEntry> getAnnotationEntries() {
        KtModifierList ml = childOfType(KtModifierList.class);
        return ml == null ? new ArrayList<>() : ml.childrenOfType(KtAnnotationEntry.class);
    }

    public KtModifierList getModifierList() {
        return childOfType(KtModifierList.class);
    }

    public boolean hasModifier(String keyword) {
        KtModifierList ml = getModifierList();
        return ml != null && ml.getKeywords().contains(keyword);
    }
}
