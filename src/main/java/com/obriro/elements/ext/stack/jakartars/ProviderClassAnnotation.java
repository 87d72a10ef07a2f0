/*
 * Supplies AbstractUATClassAnnotationFrame with constants for the jakarta Provider annotation on
 * classes: a name to match, a role key, and the title, icon and group tagged with config
 * annotations.
 */
package com.obriro.elements.ext.stack.jakartars;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for classes annotated with jakarta.ws.rs.ext.Provider. The javax form is matched by
 * the class of the same name in the jaxrs package.
 */
public class ProviderClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * Unlike the other jakartars names, this one sits in the ext subpackage, jakarta.ws.rs.ext.
     */
    @Override
    public String annotation() {
        return "jakarta.ws.rs.ext.Provider";
    }

    @Override
    public String role() {
        return "JAKARTARS/ProviderClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Provider class";
    }

    /**
     * TYPE_ALL, as for every class-level element here.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JAX-RS jakarta (JSR 370)";
    }
}
