/*
 * Narrows the inherited solutions navigator to Python PSI elements. navigator() and the panel it
 * builds are unchanged, and an ISolution stack role is still required.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.StackRoleReport;
import com.jetbrains.python.psi.PyElement;

public class PyUATToSolutionNavigator extends UATToSolutionNavigator {
    protected StackRoleReport report;

    @Override
    public boolean accept(RoledPsiElement roled) {
        return roled.psi() instanceof PyElement  &&  roled.stack() instanceof ISolution;
    }
}
