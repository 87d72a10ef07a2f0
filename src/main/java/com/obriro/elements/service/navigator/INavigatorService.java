/*
 * Lookup contract: find navigator elements that accept a PSI element, plain or roled, and collect
 * the navigator suppliers they produce for it.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiElement;

import java.util.Set;

public interface INavigatorService {

    Set<NavigatorElement> accept(RoledPsiElement rpe);

    Set<NavigatorElement> accept(PsiElement rpe);

    Set<Navigator.NavigatorSupplier> navigate(RoledPsiElement rpe);

    Set<Navigator.NavigatorSupplier> navigate(PsiElement pe);

}
