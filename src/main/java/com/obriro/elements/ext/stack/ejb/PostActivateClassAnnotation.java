/*
 * Supplies the fixed values that the AbstractUATMethodAnnotationFrame base needs for one EJB
 * annotation. These are the qualified annotation name to match, the role string reported for each
 * match, and a title, icon and group marked as config values.
 */
package com.obriro.elements.ext.stack.ejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.ejb.PostActivate.
 */
public class PostActivateClassAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.ejb.PostActivate";
    }

    @Override
    public String role() {
        // Matches are reported with the annotated method's name, as in
        // "EJB/PostActivateClassAnnotation activate", and StackService.getByRole finds them by
        // this exact string.
        return "EJB/PostActivateClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PostActivate method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }
}
