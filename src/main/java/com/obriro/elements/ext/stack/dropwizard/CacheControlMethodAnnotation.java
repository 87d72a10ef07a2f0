/*
 * Configures the inherited method-annotation frame for the annotation
 * io.dropwizard.jersey.caching.CacheControl, giving it a role key, settings title, operation icon
 * and the Dropwizard group.
 */
package com.obriro.elements.ext.stack.dropwizard;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CacheControlMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "io.dropwizard.jersey.caching.CacheControl";
    }

    @Override
    public String role() {
        return "DROPWIZARD/CacheControlMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@CacheControl method";
    }

    /**
     * Every method-annotation element in this package uses this operation icon, which sets them
     * apart from the type icon of the implementation elements.
     */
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
