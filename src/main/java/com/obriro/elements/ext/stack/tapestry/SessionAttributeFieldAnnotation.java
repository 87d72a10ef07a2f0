/*
 * Identifies fields carrying one Tapestry page annotation and supplies the fixed role, label, icon
 * and group for them; every getter returns a literal.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with Tapestry's SessionAttribute annotation.
 */
public class SessionAttributeFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    @Override
    public String annotation() {
        // A plain string, so this class needs no Tapestry dependency, and a misspelled name still
        // compiles.
        return "org.apache.tapestry5.annotations.SessionAttribute";
    }

    @Override
    public String role() {
        return "TAPESTRY/SessionAttributeFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@SessionAttribute field";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @ConfigGroup
    @Override
    public String group() {
        // Group name shared by the whole package.
        return "Tapestry";
    }
}
