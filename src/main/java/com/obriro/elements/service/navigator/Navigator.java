/*
 * Shared types for navigator results: titled, rated suppliers that produce a flat list, named
 * groups or icon-bearing categories of PSI elements. Static checks report whether such a result
 * has anything to show. The three list shapes match the inputs of the list, group and category
 * panes.
 */
package com.obriro.elements.service.navigator;

import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBPanel;

import java.util.List;
import java.util.function.Supplier;

import javax.swing.Icon;

/**
 * Based on simple List -> Category -> Group rendering
 */
public class Navigator {

    public static boolean emptyPsiList(List<PsiElement> l) {
        return l.isEmpty();
    }

    /**
     * True when every group has null or empty refs, and for an empty list; with groups a (null
     * refs) and b (one element) it returns false at b.
     */
    public static boolean emptyPsiGroup(List<Group> l) {
        for (Group g : l) {
            if (null != g.refs && !g.refs.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static boolean emptyPsiCategory(List<Category> l) {
        for (Category c : l) {
            if (null != c.refs && !c.refs.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public interface NavigatorSupplier {
        int rating();
        String title();
    }

    public record Category(String category, List<PsiElement> refs, Icon icon) {}
    public record Group(String group, List<PsiElement> refs) {}

    public static abstract class PsiCategorySupplier implements NavigatorSupplier, Supplier<List<Category>> {}
    public static abstract class PsiGroupSupplier implements NavigatorSupplier, Supplier<List<Group>> {}
    public static abstract class PsiListSupplier implements NavigatorSupplier, Supplier<List<PsiElement>> {}

    public static abstract class PanelSupplier implements NavigatorSupplier, Supplier<JBPanel> {
    }

}
