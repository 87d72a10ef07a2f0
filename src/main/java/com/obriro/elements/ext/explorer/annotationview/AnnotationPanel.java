/*
 * Scroll pane that picks a parameter list for the given PSI element. A Java annotation gets
 * JavaParamList, a Kotlin annotation entry gets KtParamList, and anything else gets an empty
 * panel. Construction runs inside ReadAction.run because the lists read PSI, and horizontal
 * scrolling is disabled.
 */
package com.obriro.elements.ext.explorer.annotationview;

import com.intellij.openapi.application.ReadAction;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBScrollPane;

import javax.swing.ScrollPaneConstants;

import org.jetbrains.kotlin.psi.KtAnnotationEntry;

public class AnnotationPanel extends JBScrollPane {
    public AnnotationPanel(PsiElement pe) {
        ReadAction.run(() -> {
            setBorder(null);
            JBPanel view = pe instanceof PsiAnnotation pa ? new JavaParamList(pa) :
                    pe instanceof KtAnnotationEntry kpa ? new KtParamList(kpa) :
                            new JBPanel();
            setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            setViewportView(view);
        });
    }
}
