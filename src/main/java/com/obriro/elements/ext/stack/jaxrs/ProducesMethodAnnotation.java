/*
 * Fills the method-level frame with constants for javax.ws.rs.Produces, every getter returning a
 * literal, so instances are interchangeable and hold no state.
 */
package com.obriro.elements.ext.stack.jaxrs;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.ws.rs.Produces.
 */
public class ProducesMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.ws.rs.Produces";
    }

    /**
     * Prefix "JAXRS/" followed by the class name.
     */
    @Override
    public String role() {
        return "JAXRS/ProducesMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Produces method";
    }

    /**
     * OPERATION_ALL here against TYPE_ALL in ProducesClassAnnotation, matching the split between
     * method and class elements across the package.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JAX-RS (JSR 370)";
    }
}
