/*
 * Describes javax DELETE on methods to AbstractUATMethodAnnotationFrame with five constant
 * overrides: the name to match, a role key, and a title, icon and group tagged for configuration.
 */
package com.obriro.elements.ext.stack.jaxrs;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.ws.rs.DELETE.
 */
public class DELETEMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.ws.rs.DELETE";
    }

    /**
     * JAXRS prefix, a slash and the simple class name, as with every jaxrs role.
     */
    @Override
    public String role() {
        return "JAXRS/DELETEMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@DELETE method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * "JAX-RS (JSR 370)", without the jakarta marker.
     */
    @Override
    @ConfigGroup
    public String group() {
        return "JAX-RS (JSR 370)";
    }
}
