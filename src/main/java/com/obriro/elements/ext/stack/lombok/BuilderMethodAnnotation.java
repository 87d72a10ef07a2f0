/*
 * Method-level twin of BuilderClassAnnotation: the annotation string is identical, but it extends
 * the method-annotation frame base and returns its own role, title and icon.
 */
package com.obriro.elements.ext.stack.lombok;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with lombok.Builder.
 */
public class BuilderMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "lombok.Builder";
    }

    @Override
    public String role() {
        // Differs from the class variant's key only in its suffix.
        return "LOMBOK/BuilderMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Builder method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // OPERATION_ALL here, where the class variant uses TYPE_ALL.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Lombok";
    }
}
