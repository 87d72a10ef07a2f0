/*
 * Configures the inherited class-annotation frame for the annotation
 * io.dropwizard.jackson.JsonSnakeCase, with its role key, settings title, type icon and Dropwizard
 * group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JsonSnakeCaseClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        return "io.dropwizard.jackson.JsonSnakeCase";
    }

    @Override
    public String role() {
        return "DROPWIZARD/JsonSnakeCaseClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@JsonSnakeCase class";
    }

    /**
     * Takes the type icon shared with the implementation elements, unlike the method-annotation
     * elements, which use the operation icon.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Dropwizard";
    }
}
