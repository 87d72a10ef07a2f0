/*
 * Returns constant descriptors for jakarta.ws.rs.Consumes on classes by overriding
 * AbstractUATClassAnnotationFrame; ConsumesMethodAnnotation in this package covers the same
 * annotation on methods.
 */
package com.obriro.elements.ext.stack.jakartars;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with jakarta.ws.rs.Consumes. The javax form is matched by the
 * class of the same name in the jaxrs package.
 */
public class ConsumesClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ws.rs.Consumes";
    }

    /**
     * The prefix is JAKARTARS rather than JAKARTAPA, followed by the simple class name.
     */
    @Override
    public String role() {
        return "JAKARTARS/ConsumesClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Consumes class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * Every entry in this package returns this exact group string, which is distinct from the
     * Jakarta Persistence one.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "JAX-RS jakarta (JSR 370)";
    }
}
