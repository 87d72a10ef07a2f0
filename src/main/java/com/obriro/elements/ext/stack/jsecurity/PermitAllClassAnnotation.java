/*
 * Class-level PermitAll entry returning constants only; PermitAllMethodAnnotation handles the
 * method form.
 */
package com.obriro.elements.ext.stack.jsecurity;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with javax.annotation.security.PermitAll.
 */
public class PermitAllClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * The qualified security annotation name is kept as a string, identical in the method entry.
     */
    @Override
    public String annotation() {
        return "javax.annotation.security.PermitAll";
    }

    /**
     * The Class suffix keeps this key apart from the method entry's.
     */
    @Override
    public String role() {
        return "JSECURITY/PermitAllClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PermitAll class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * JSECURITY group label, shared with the other security entries.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Java Security API";
    }
}
