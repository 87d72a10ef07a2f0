/*
 * Configures the inherited method-annotation frame for io.dropwizard.jersey.PATCH, with its role
 * key, settings title, operation icon and the Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class PATCHMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "io.dropwizard.jersey.PATCH";
    }

    @Override
    public String role() {
        return "DROPWIZARD/PATCHMethodAnnotation";
    }

    /**
     * Like the other method-annotation titles here, it puts @ before the simple annotation name
     * and ends with the word "method".
     */
    @Override
    @ConfigTitle
    public String title() {
        return "@PATCH method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Dropwizard";
    }
}
