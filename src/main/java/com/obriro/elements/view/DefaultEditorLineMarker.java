/*
 * Decides the gutter icon for a PSI element once stack computation is DONE. Each available filter
 * may name an element to mark. For that filter, the highest-priority marker picks the icon, and
 * the element's menu actions plus navigators pick the icon kind. Two or more actions give the
 * multi icon. One action gives the single icon, except that a FocusMarker shows it only while the
 * caret lies inside the element in the selected editor. A click on either icon is handled by
 * MarkerIconGutterHandler with the filter and the stack report.
 */
package com.obriro.elements.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.language.LanguageService;
import com.obriro.elements.service.marker.FocusMarker;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerService;
import com.obriro.elements.service.menu.ActionScope;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuService;
import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorService;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.service.stack.StackStatus;
import com.intellij.codeInsight.daemon.LineMarkerInfo;
import com.intellij.codeInsight.daemon.LineMarkerProviderDescriptor;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.markup.GutterIconRenderer;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.util.Function;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultEditorLineMarker extends LineMarkerProviderDescriptor implements DumbAware {
    @Nullable
    @Override
    public String getName() {
        return "Marker";
    }

    @Nullable
    @Override
    public LineMarkerInfo getLineMarkerInfo(@NotNull PsiElement psi) {
        Project p = psi.getProject();
        // stack not computed yet
        if (StackService.getInstance(p).status() != StackStatus.DONE) return null;

        // base info
        StackRoleReport report = StackService.getInstance(p).stack();
        Set<ElementFilter> filters = LanguageService.getInstance(p).getAvailableFilters();

        // The first filter whose mark result is non-null decides the result. Only a single-action
        // FocusMarker with the caret outside, or with no selected editor, falls through to try the
        // next filter.
        for (ElementFilter f : filters) {
            PsiElement toMark = f.mark(psi);
            if (toMark != null) {
                // marker check
                MarkerElement mi = MarkerService.getInstance(p).getMaxPriorityMarker(f, psi);
                // A filter with no marker ends the search with no icon, so later filters are not
                // tried.
                if (mi == null) return null;

                // menu check
                Set<MenuElement> menus = MenuService.getInstance(p).getActionsFor(f, psi, ActionScope.CODE);

                // navigator check
                Set<NavigatorElement> navigators = accept(f, p, psi, report);

                // nothing defined
                if (menus.isEmpty() && navigators.isEmpty()) return null;

                // multi effect
                if ((menus.size() + navigators.size()) > 1) return createMulti(f, toMark, mi, report);

                if ((menus.size() + navigators.size()) == 1 && !(mi instanceof FocusMarker))
                    return createIcon(f, toMark, mi, report);


                // focus marker
                Editor editor = FileEditorManager.getInstance(p).getSelectedTextEditor();
                if (editor != null) {
                    int caret = editor.getCaretModel().getCurrentCaret().getOffset();
                    // Inclusive on both ends and measured on psi, not toMark: with text offset 100
                    // and length 5, carets 100 to 105 count as inside.
                    boolean in = caret >= psi.getTextOffset() && caret <= psi.getTextOffset() + psi.getTextLength();

                    // Reaching here already means exactly one action and a FocusMarker, since the
                    // other cases returned above.
                    if ((menus.size() + navigators.size()) == 1 && (mi instanceof FocusMarker) && in)
                        return createIcon(f, toMark, mi, report);
                }
            }
        }

        return null;
    }

    // simple icon
    private LineMarkerInfo createIcon(ElementFilter f, PsiElement pe, MarkerElement mi, StackRoleReport report) {
        // The marker covers toMark's text range, uses the marker's eIcon, and takes its tooltip
        // from the marker; the accessible-name supplier returns null.
        return new LineMarkerInfo(pe, pe.getTextRange(),
                mi.eIcon(),
                new LineMarkerToolTipProvider(mi),
                // click any one of it
                new MarkerIconGutterHandler(f, report),
                GutterIconRenderer.Alignment.LEFT,
                () -> null
        );
    }

    // multi icons
    private LineMarkerInfo createMulti(ElementFilter f, PsiElement pe, MarkerElement mi, StackRoleReport report) {
        // Same as createIcon except the icon comes from eMulti.
        return new LineMarkerInfo(pe, pe.getTextRange(),
                mi.eMulti(),
                new LineMarkerToolTipProvider(mi),
                // click any one of it
                new MarkerIconGutterHandler(f, report),
                GutterIconRenderer.Alignment.LEFT,
                () -> null

        );
    }

    private Set<NavigatorElement> accept(ElementFilter f, Project p, PsiElement psi, StackRoleReport report) {
        // The filter's normal form is what navigators are matched against; a null normal form
        // yields no navigators.
        psi = f.normal(psi);
        if (psi == null) return Set.of();

        // navigator
        Set<NavigatorElement> navigators = new HashSet<>();

        // base
        navigators.addAll(NavigatorService.getInstance(p).accept(psi));

        // roledElement
        Set<RoledPsiElement> rs = report.getByElement(psi);
        // getByElement can return null for an element with no roles in the report.
        if (rs != null) {
            rs.forEach(r -> {
                navigators.addAll(NavigatorService.getInstance(p).accept(r));
            });
        }

        return navigators;
    }

    private static class LineMarkerToolTipProvider implements Function<PsiElement, String> {
        private MarkerElement mi;

        public LineMarkerToolTipProvider(MarkerElement mi) {
            this.mi = mi;
        }


        @Override
        public String fun(PsiElement psiElement) {
            // The tooltip ignores the hovered element and always returns the marker's tip.
            return mi.tip();
        }
    }
}
