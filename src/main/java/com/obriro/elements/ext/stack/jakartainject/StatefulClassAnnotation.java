/*
 * Supplies the fixed values that describe one class-annotation stack element: the annotation's
 * qualified name, a role key, and a title, icon and group tagged with the config annotations. No
 * method takes input or keeps state, so every call returns the same constant.
 */
package com.obriro.elements.ext.stack.jakartainject;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with jakarta.ejb.Stateful. The javax form is matched by the
 * class of the same name in the inject package.
 */
public class StatefulClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * Fully qualified rather than the simple name Stateful; a javax-namespace spelling is a
     * different string.
     */
    @Override
    public String annotation() {
        return "jakarta.ejb.Stateful";
    }

    /**
     * The role key is the upper-case package segment, a slash, then the simple class name, the
     * pattern every element here follows.
     */
    @Override
    public String role() {
        return "JAKARTAINJECT/StatefulClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Stateful class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * This group text is identical, character for character, in the Typed and ViewScoped elements
     * beside it.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
