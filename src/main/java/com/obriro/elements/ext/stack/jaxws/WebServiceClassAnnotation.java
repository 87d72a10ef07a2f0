/*
 * Supplies a class-level frame with javax.jws.WebService and fixed labels, the only JAX-WS element
 * here on the class frame.
 */
package com.obriro.elements.ext.stack.jaxws;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with javax.jws.WebService.
 */
public class WebServiceClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.jws.WebService";
    }

    /**
     * Role is "JAXWS/" plus the class name.
     */
    @Override
    public String role() {
        return "JAXWS/WebServiceClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@WebService class";
    }

    /**
     * TYPE_ALL, as for every class-annotation element; the two JAX-WS method elements return
     * OPERATION_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JAX-WS (JSR 224)";
    }
}
