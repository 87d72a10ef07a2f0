/*
 * Menu element offered for any PSI element that belongs to a solution stack; it opens the
 * "Solutions" tool window focused on that solution. actingPsiInstance stores the element and
 * accepts it when a role found by getByElement has an ISolution stack. processAction repeats that
 * lookup and activates the window for each matching role. eIcon picks the icon from the PSI type,
 * without the plugin-gated JavaScript and Python cases that ToFrameworkAction has.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiStatement;

import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;

public class ToSolutionAction extends AbstractMenuElement<PsiElement> {
    /**
     * Written by actingPsiInstance and read by eIcon and processAction, so those two give results
     * for the last element checked.
     */
    private PsiElement element;

    @Override
    public String tip() {
        return "Open frameworks panel.";
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Element";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "To Solutions...";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public Icon eIcon() {
        // Checked in order: annotations first, then statements, then classes; anything else gets
        // the empty icon.
        if(element instanceof PsiAnnotation || element instanceof KtAnnotationEntry) {
            return Icons.ANNOTATION;
        }
        if(element instanceof PsiStatement) {
            return Icons.CALL;
        }
        if(element instanceof PsiClass) {
            return Icons.IMPL;
        }
        return Icons.EMPTY;
    }

    @Override
    public void processAction(AnActionEvent e) {
        // Iterates the set without a null check, so it relies on a prior successful
        // actingPsiInstance for the same element.
        for(RoledPsiElement r: StackService.getInstance(project).stack().getByElement(element)) {
            if(r.stack() instanceof ISolution) {
                // Each ISolution role triggers its own activation, and the focus on that role runs
                // after the window is shown.
                ToolWindowManager.getInstance(project).getToolWindow("Solutions")
                        .activate(() -> ViewService.getInstance(project).focusSolutionOn(r));
            }
        }
    }

    @Override
    public Class<PsiElement> actingPsiClass() { return PsiElement.class; }

    @Override
    public boolean actingPsiInstance(PsiElement element) {
        this.element = element;
        // Uses getByElement, as ToFrameworkAction does, rather than the anchor lookup the explorer
        // actions use.
        Set<RoledPsiElement> rs = StackService.getInstance(project).stack().getByElement(this.element);
        if (rs == null) return false;

        for (RoledPsiElement r : rs) {
            // Returns on the first solution role; roles that belong to other stacks are skipped.
            if (r.stack() instanceof ISolution) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getIndex() {
        return 99;
    }
}
