/*
 * Class-level element of the jakartaws family. It extends AbstractUATClassAnnotationFrame and
 * returns fixed values for jakarta.jws.WebService, a role key, and the tagged title, icon and
 * group.
 */
package com.obriro.elements.ext.stack.jakartaws;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with jakarta.jws.WebService. The javax form is matched by the
 * class of the same name in the jaxws package.
 */
public class WebServiceClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.jws.WebService";
    }

    @Override
    public String role() {
        return "JAKARTAWS/WebServiceClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@WebService class";
    }

    /**
     * TYPE_ALL, whereas the WebMethod and WebResult elements return OPERATION_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * Same JAX-WS group as the two method-level jakartaws elements.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "JAX-WS jakarta (JSR 224)";
    }
}
