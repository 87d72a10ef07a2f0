// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.daemon.LineMarkerProvider.
package com.intellij.codeInsight.daemon;

import com.intellij.psi.PsiElement;

/** Gives the line marker of a PSI element, or null (com.intellij.codeInsight.lineMarkerProvider). */
public interface LineMarkerProvider {
    /**
     * No collectSlowLineMarkers here, unlike the IDE's interface.
     */
    LineMarkerInfo<?> getLineMarkerInfo(PsiElement element);
}
