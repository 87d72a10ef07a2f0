/*
 * Provides constant settings for one Vaadin class-annotation frame: the annotation's fully
 * qualified name, a role key, a display title, an icon and a group. All methods return literals
 * and nothing is stored.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Vaadin's RouteAlias annotation.
 */
public class RouteAliasClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        return "com.vaadin.flow.router.RouteAlias";
    }

    /**
     * The role key is VAADIN/ followed by this class's simple name, matching every other
     * annotation frame in the package.
     */
    @Override
    public String role() {
        return "VAADIN/RouteAliasClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@RouteAlias class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
