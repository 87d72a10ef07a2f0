/*
 * Method-level PermitAll entry built from fixed return values, counterpart of
 * PermitAllClassAnnotation.
 */
package com.obriro.elements.ext.stack.jsecurity;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.annotation.security.PermitAll.
 */
public class PermitAllMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    /**
     * Same literal as the class entry; only frame, role, title and icon differ.
     */
    @Override
    public String annotation() {
        return "javax.annotation.security.PermitAll";
    }

    /**
     * JSECURITY prefix, slash and simple class name, unique beside the class entry.
     */
    @Override
    public String role() {
        return "JSECURITY/PermitAllMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PermitAll method";
    }

    /**
     * OPERATION_ALL marks method entries.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Java Security API";
    }
}
