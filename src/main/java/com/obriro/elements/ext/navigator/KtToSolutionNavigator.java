/*
 * Applies the inherited solutions navigator to Kotlin PSI elements whose stack role is an
 * ISolution; the panel it builds is unchanged.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.ISolution;

import org.jetbrains.kotlin.psi.KtElement;

public class KtToSolutionNavigator extends UATToSolutionNavigator {
    @Override
    public boolean accept(RoledPsiElement roled) {
        return roled.psi() instanceof KtElement  &&  roled.stack() instanceof ISolution;
    }
}
