// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.daemon.LineMarkerInfo.
package com.intellij.codeInsight.daemon;

import com.intellij.openapi.editor.markup.GutterIconRenderer;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.util.Function;

import java.util.function.Supplier;

import javax.swing.Icon;

/**
 * A gutter mark for a PSI element: an icon at the line of the range's start, a tooltip and what a
 * click on it does.
 */
public class LineMarkerInfo<T extends PsiElement> {
    public final int startOffset;
    public final int endOffset;
    /**
     * Held directly; the IDE keeps a smart pointer, so its getElement can give null once the
     * element is invalidated.
     */
    private final T element;
    private final Icon icon;
    private final Function<? super T, String> tooltipProvider;
    private final GutterIconNavigationHandler<T> navigationHandler;
    private final GutterIconRenderer.Alignment alignment;
    private final Supplier<String> accessibleNameProvider;

    public LineMarkerInfo(T element, TextRange range, Icon icon, Function<? super T, String> tooltipProvider,
                          GutterIconNavigationHandler<T> navHandler, GutterIconRenderer.Alignment alignment,
                          Supplier<String> accessibleNameProvider) {
        this.element = element;
        this.startOffset = range.getStartOffset();
        this.endOffset = range.getEndOffset();
        this.icon = icon;
        this.tooltipProvider = tooltipProvider;
        this.navigationHandler = navHandler;
        this.alignment = alignment;
        this.accessibleNameProvider = accessibleNameProvider;
    }

    public T getElement() {
        return element;
    }

    public Icon getIcon() {
        return icon;
    }

    /** The tooltip the provider gives for the element, or null. */
    public String getLineMarkerTooltip() {
        // There is no validity check here; the IDE also gives null for an invalid element.
        return tooltipProvider == null || element == null ? null : tooltipProvider.fun(element);
    }

    public GutterIconNavigationHandler<T> getNavigationHandler() {
        return navigationHandler;
    }

    public GutterIconRenderer.Alignment getAlignment() {
        return alignment;
    }

    public String getAccessibleName() {
        return accessibleNameProvider == null ? null : accessibleNameProvider.get();
    }

    @Override
    public String toString() {
        return "LineMarkerInfo[" + startOffset + "," + endOffset + ") " + element + " " + icon;
    }
}
