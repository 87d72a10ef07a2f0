/*
 * Reuses the solutions navigator for JavaScript PSI elements. Only accept() changes: it swaps the
 * PsiClass check for JsElement and still requires an ISolution stack role.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.javascript.psi.js.JsElement;

public class JsUATToSolutionNavigator extends UATToSolutionNavigator {
    protected StackRoleReport report;

    @Override
    public boolean accept(RoledPsiElement roled) {
        return roled.psi() instanceof JsElement  &&  roled.stack() instanceof ISolution;
    }
}
