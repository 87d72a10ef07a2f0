/*
 * Defines the operations a tip display accepts: plain text, text with link arrays or collections,
 * titled variants, PSI-based code comparisons and an in-place update. TipPaneNewUi implements only
 * the text and link forms and leaves the rest with empty bodies.
 */
package com.obriro.elements.team.view;

import com.obriro.elements.team.script.AbstractTipLink;
import com.intellij.psi.PsiElement;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface TipView {
    /**
     * In TipPaneNewUi, a null or empty tip clears the display instead of rendering.
     */
    void setTip(String tip);

    void setTip(String tip, String relative);

    void setTip(String tip, AbstractTipLink[] links);

    /**
     * In TipPaneNewUi, a null or empty collection produces text without a button row.
     */
    void setTip(String tip, Collection<AbstractTipLink> links);

    void setTip(String tip, String relative, AbstractTipLink[] links);

    void setTip(String title, String text, String relative);

    void setTip(String title, String text, String relative, String result);

    void setTip(String title, String text, String relative, AbstractTipLink[] links, String result);

    void setCode(@NotNull PsiElement code);

    void setSourceCodeTip(@NotNull PsiElement sourceCode, @NotNull PsiElement changedCode);

    void setChangedCodeTip(@NotNull PsiElement sourceCode, PsiElement changedCode);

    void setSourceCodeTip(String title, String description, String relative, AbstractTipLink[] links, @NotNull PsiElement sourceCode, @NotNull PsiElement changedCode);

    void setChangedCodeTip(String title, String description, String relative, AbstractTipLink[] links, @NotNull PsiElement sourceCode, @NotNull PsiElement changedCode);

    void update(String newText, AbstractTipLink[] newLinks);

}
