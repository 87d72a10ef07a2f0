/*
 * Service contract for finding the renderer for a PSI element.
 */
package com.obriro.elements.service.language;

import com.intellij.psi.PsiElement;

public interface ILanguageService {

    ElementRenderer renderer(PsiElement pe);
}
