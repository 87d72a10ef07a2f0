/*
 * Describes a method-level element for javax.enterprise.inject.Specializes with constants: the
 * annotation name, a role key, a title, the method icon and a group label.
 */
package com.obriro.elements.ext.stack.inject;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.enterprise.inject.Specializes.
 */
public class SpecializesMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Given as text, so the class needs no import of the annotation.
     */
    @Override
    public String annotation() {
        return "javax.enterprise.inject.Specializes";
    }

    /**
     * Built from the INJECT prefix, a slash and the simple class name.
     */
    @Override
    public String role() {
        return "INJECT/SpecializesMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Specializes method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
