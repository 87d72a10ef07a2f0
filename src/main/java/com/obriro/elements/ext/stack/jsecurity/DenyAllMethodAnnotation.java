/*
 * Method-level DenyAll entry of constant overrides, twin of DenyAllClassAnnotation.
 */
package com.obriro.elements.ext.stack.jsecurity;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.annotation.security.DenyAll.
 */
public class DenyAllMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Shared with the class entry; the method frame and the Method suffix in role() separate them.
     */
    @Override
    public String annotation() {
        return "javax.annotation.security.DenyAll";
    }

    @Override
    public String role() {
        return "JSECURITY/DenyAllMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@DenyAll method";
    }

    /**
     * OPERATION_ALL, as for the JPA method entries.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * Same security group label as the other JSECURITY entries.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Java Security API";
    }
}
