/*
 * Method-level twin of PermitAllClassAnnotation. It extends AbstractUATMethodAnnotationFrame and
 * returns fixed values for the annotation name, role key, and the tagged title, icon and group.
 */
package com.obriro.elements.ext.stack.jakartasecurity;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with jakarta.annotation.security.PermitAll. The javax form is
 * matched by the class of the same name in the jsecurity package.
 */
public class PermitAllMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.annotation.security.PermitAll";
    }

    /**
     * Keeps the JAKARTASECURITY prefix but ends in MethodAnnotation, unlike the class twin's role.
     */
    @Override
    public String role() {
        return "JAKARTASECURITY/PermitAllMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PermitAll method";
    }

    /**
     * OPERATION_ALL, the icon of every method-level element here.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Jakarta Security API";
    }
}
