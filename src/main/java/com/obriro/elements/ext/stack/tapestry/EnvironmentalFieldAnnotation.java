/*
 * Returns constant values to its field-annotation base: the annotation's qualified name, a role
 * key, and a title, icon and group tagged for configuration.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with Tapestry's Environmental annotation.
 */
public class EnvironmentalFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    @Override
    public String annotation() {
        return "org.apache.tapestry5.annotations.Environmental";
    }

    /**
     * Role follows the TAPESTRY/ prefix plus simple class name pattern used across this package's
     * annotation frames.
     */
    @Override
    public String role() {
        return "TAPESTRY/EnvironmentalFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Environmental field";
    }

    /**
     * PROPERTY, as on every field frame here.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
