/*
 * Base for implementation and inheritance markers. Its accept passes both IImpl and IInherit stack
 * elements, so one marker covers either relation. AbstractRoled shows it once any report entry for
 * the element is of either kind, with group, title, icons and tip fixed here.
 */
package com.obriro.elements.ext.marker.framework;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.marker.MarkerInfoGroups;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.marker.FocusMarker;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IImpl;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public abstract class AbstractImplInheritRoled extends AbstractRoled<PsiElement> implements FocusMarker {

    /**
     * A stack element implementing both interfaces still counts once; presentInstance stops at the
     * first match anyway.
     */
    @Override
    public boolean accept(StackElement se) {
        return se instanceof IImpl || se instanceof IInherit;
    }

    @Override
    @ConfigGroup
    public String group() {
        return MarkerInfoGroups.FRAMEWORKS;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Implementation & inheritance";
    }

    /**
     * Any PSI element kind is a candidate, matching the type argument given to AbstractRoled.
     */
    @Override
    public Class<PsiElement> presentingClass() {
        return PsiElement.class;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.IMPL;
    }

    /**
     * Returns IMPL_M, paired with the IMPL icon from icon() just as the call base pairs CALL and
     * CALL_M.
     */
    @Override
    public Icon eMulti() {
        return Icons.IMPL_M;
    }

    @Override
    public String tip() {
        return "Implementation & inheritance";
    }
}
