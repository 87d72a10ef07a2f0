/*
 * Hands its method-annotation base constant values: the target annotation's qualified name, a role
 * key, and a title, icon and group marked for configuration. Nothing is stored, so every call
 * yields the same constants.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Tapestry's AfterRender annotation.
 */
public class AfterRenderMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    /**
     * Held as a string, not a class literal, so no Tapestry import is needed; it must equal the
     * annotation's fully qualified name exactly.
     */
    @Override
    public String annotation() {
        return "org.apache.tapestry5.annotations.AfterRender";
    }

    @Override
    public String role() {
        return "TAPESTRY/AfterRenderMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@AfterRender method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
