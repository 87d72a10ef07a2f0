/*
 * Base for annotation markers. accept passes only IAnnotation stack elements, so AbstractRoled
 * shows the marker on an element once its report holds an annotation entry. Group, title, icons
 * and tip are fixed here, with title and tip both "Annotation".
 */
package com.obriro.elements.ext.marker.framework;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.marker.MarkerInfoGroups;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.marker.FocusMarker;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IAnnotation;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public abstract class AbstractUATAnnotationRoled extends AbstractRoled<PsiElement> implements FocusMarker {

    /**
     * Only the stack element's type is checked; which annotation it stands for is not examined
     * here.
     */
    @Override
    public boolean accept(StackElement se) {
        return se instanceof IAnnotation;
    }

    @Override
    @ConfigGroup
    public String group() {
        return MarkerInfoGroups.FRAMEWORKS;
    }

    @Override
    @ConfigTitle
    public String title() { return "Annotation"; }

    /**
     * Returning PsiElement.class matches the type argument, so every PSI element kind may be
     * checked.
     */
    @Override
    public Class<PsiElement> presentingClass() {
        return PsiElement.class;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANNOTATION;
    }

    /**
     * Returns ANNOTATION_M, the counterpart of the ANNOTATION icon from icon().
     */
    @Override
    public Icon eMulti() {
        return Icons.ANNOTATION_M;
    }

    @Override
    public String tip() {
        return "Annotation";
    }
}
