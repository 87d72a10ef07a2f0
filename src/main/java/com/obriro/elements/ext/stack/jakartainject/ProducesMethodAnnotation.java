/*
 * Supplies the constant settings for a method-level stack element on
 * AbstractUATMethodAnnotationFrame matching the Produces annotation. Being stateless, it returns
 * identical values on every call in any order.
 */
package com.obriro.elements.ext.stack.jakartainject;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with jakarta.enterprise.inject.Produces. The javax form is
 * matched by the class of the same name in the inject package.
 */
public class ProducesMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Same string as in ProducesFieldAnnotation; only the base class and the other constants
     * differ.
     */
    @Override
    public String annotation() {
        return "jakarta.enterprise.inject.Produces";
    }

    @Override
    public String role() {
        return "JAKARTAINJECT/ProducesMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Produces method";
    }

    /**
     * OPERATION_ALL, shared by all method elements here.
     */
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
