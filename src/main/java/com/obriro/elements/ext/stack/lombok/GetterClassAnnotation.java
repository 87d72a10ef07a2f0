/*
 * Class-level element for Lombok's getter annotation; GetterFieldAnnotation uses the same
 * annotation string with the field frame base, so the role, title and icon distinguish them.
 */
package com.obriro.elements.ext.stack.lombok;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with lombok.Getter.
 */
public class GetterClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "lombok.Getter";
    }

    @Override
    public String role() {
        // Suffix is this class's simple name.
        return "LOMBOK/GetterClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Getter class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // TYPE_ALL; the field variant uses PROPERTY.
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        // Shared Lombok group literal.
        return "Lombok";
    }
}
