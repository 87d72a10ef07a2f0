/*
 * Class-level element for DenyAll from jakarta.annotation.security. It extends
 * AbstractUATClassAnnotationFrame and returns constants for the name to match, the role key, and
 * the tagged title, icon and group.
 */
package com.obriro.elements.ext.stack.jakartasecurity;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with jakarta.annotation.security.DenyAll. The javax form is
 * matched by the class of the same name in the jsecurity package.
 */
public class DenyAllClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * DenyAllMethodAnnotation returns this same name, but it extends the method frame and uses a
     * different role.
     */
    @Override
    public String annotation() {
        return "jakarta.annotation.security.DenyAll";
    }

    @Override
    public String role() {
        return "JAKARTASECURITY/DenyAllClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@DenyAll class";
    }

    /**
     * TYPE_ALL marks class-level elements.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Jakarta Security API";
    }
}
