/*
 * Feeds constants to the abstract method-annotation frame. These are the annotation's qualified
 * name, a role key, and the title, icon and group that the config annotations mark for display.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Method-level entry for jakarta.ejb.PostActivate, listed with the other Enterprise JavaBeans
 * entries under the shared group text.
 */
public class PostActivateClassAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.PostActivate";
    }

    @Override
    public String role() {
        // This role key keeps the Class wording of the type name, although the base class and
        // title are method-level.
        return "JAKARTAEJB/PostActivateClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PostActivate method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // Uses the type icon, while the other method entries in this package return OPERATION_ALL.
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
