/*
 * Returns constants for a field-level element tied to jakarta.annotation.Resource: the annotation
 * name, a role key, a title, the field icon and a group label.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with jakarta.annotation.Resource. The javax form is matched by
 * the class of the same name in the ejb package.
 */
public class ResourceFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    /**
     * The method-level element in this package returns the same name; they differ by base class,
     * role, title and icon.
     */
    @Override
    public String annotation() {
        return "jakarta.annotation.Resource";
    }

    /**
     * The JAKARTAEJB prefix, a slash and the simple class name keep this key distinct from a
     * same-named class elsewhere.
     */
    @Override
    public String role() {
        return "JAKARTAEJB/ResourceFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Resource field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }
}
