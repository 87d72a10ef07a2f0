/*
 * Class-level element for javax.ws.rs.Encoded, extending AbstractUATClassAnnotationFrame. Its
 * overrides return constants for the name to match, a role key, and the tagged title, icon and
 * group.
 */
package com.obriro.elements.ext.stack.jaxrs;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with javax.ws.rs.Encoded.
 */
public class EncodedClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * EncodedMethodAnnotation in this package returns the same name but extends the method frame.
     */
    @Override
    public String annotation() {
        return "javax.ws.rs.Encoded";
    }

    @Override
    public String role() {
        return "JAXRS/EncodedClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Encoded class";
    }

    /**
     * TYPE_ALL, matching the other class-level elements.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JAX-RS (JSR 370)";
    }
}
