/*
 * Hands the method-annotation frame base five constants: the annotated type's fully qualified name
 * as plain text, a role key, and a title, icon and group each tagged with a config annotation; it
 * keeps no state.
 */
package com.obriro.elements.ext.stack.jsecurity;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.annotation.security.RolesAllowed.
 */
public class RolesAllowedMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.annotation.security.RolesAllowed";
    }

    /**
     * Key is the group prefix, a slash and this class's simple name.
     */
    @Override
    public String role() {
        return "JSECURITY/RolesAllowedMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@RolesAllowed method";
    }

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
