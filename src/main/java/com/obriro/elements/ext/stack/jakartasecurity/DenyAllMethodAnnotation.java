/*
 * Method-level twin of DenyAllClassAnnotation. The annotation name matches, while the base class
 * (AbstractUATMethodAnnotationFrame), role, title and icon differ; all five overrides return
 * constants.
 */
package com.obriro.elements.ext.stack.jakartasecurity;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with jakarta.annotation.security.DenyAll. The javax form is
 * matched by the class of the same name in the jsecurity package.
 */
public class DenyAllMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.annotation.security.DenyAll";
    }

    /**
     * The MethodAnnotation suffix separates this role from JAKARTASECURITY/DenyAllClassAnnotation.
     */
    @Override
    public String role() {
        return "JAKARTASECURITY/DenyAllMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@DenyAll method";
    }

    /**
     * OPERATION_ALL rather than the TYPE_ALL used by the class twin.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * Same group as the class twin, so both return one group value.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Jakarta Security API";
    }
}
