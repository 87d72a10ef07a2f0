/*
 * Base for call markers. Through the presentInstance it inherits from AbstractRoled, the marker
 * shows on any PsiElement whose report holds at least one ICall stack element. The rest fixes the
 * marker's group (FRAMEWORKS), title, icon pair and tip for every subclass.
 */
package com.obriro.elements.ext.marker.framework;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.marker.MarkerInfoGroups;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.marker.FocusMarker;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public abstract class AbstractCallRoled extends AbstractRoled<PsiElement> implements FocusMarker {

    /**
     * Only the stack element's type decides; nothing about the call itself is checked.
     */
    @Override
    public boolean accept(StackElement se) {
        return se instanceof ICall;
    }

    @Override
    @ConfigGroup
    public String group() {
        return MarkerInfoGroups.FRAMEWORKS;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Method/function invocation";
    }

    /**
     * Returning PsiElement.class matches the type argument given to AbstractRoled, so any PSI
     * element kind is a candidate.
     */
    @Override
    public Class<PsiElement> presentingClass() {
        return PsiElement.class;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CALL;
    }

    /**
     * Returns CALL_M, the counterpart of the CALL icon returned by icon().
     */
    @Override
    public Icon eMulti() {
        return Icons.CALL_M;
    }

    @Override
    public String tip() {
        return "Call";
    }
}
