/*
 * Configures the inherited method-annotation frame for io.dropwizard.validation.Validated, with
 * its role key, settings title, operation icon and Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ValidatedMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "io.dropwizard.validation.Validated";
    }

    @Override
    public String role() {
        return "DROPWIZARD/ValidatedMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Validated method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * Returns the same group string as the rest of this package, so it sits with the other
     * Dropwizard elements, while the Django elements return "Django".
     */
    @Override
    @ConfigGroup
    public String group() {
        return "Dropwizard";
    }
}
