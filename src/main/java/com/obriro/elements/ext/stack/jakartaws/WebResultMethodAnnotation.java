/*
 * Supplies AbstractUATMethodAnnotationFrame with constants for jakarta WebResult on methods: the
 * qualified name, a role key, and a title, icon and group tagged with the config annotations.
 */
package com.obriro.elements.ext.stack.jakartaws;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with jakarta.jws.WebResult. The javax form is matched by the
 * class of the same name in the jaxws package.
 */
public class WebResultMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.jws.WebResult";
    }

    /**
     * JAKARTAWS prefix, a slash, then the simple class name, like the other roles in this family.
     */
    @Override
    public String role() {
        return "JAKARTAWS/WebResultMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@WebResult method";
    }

    /**
     * OPERATION_ALL, the icon every method-level element here returns.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JAX-WS jakarta (JSR 224)";
    }
}
