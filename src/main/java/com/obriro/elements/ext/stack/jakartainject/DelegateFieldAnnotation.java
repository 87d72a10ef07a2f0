/*
 * Configures a field-level stack element on AbstractUATFieldAnnotationFrame by returning fixed
 * values, with jakarta.decorator.Delegate as the annotation it targets. The class holds no state,
 * so every getter is a pure constant lookup.
 */
package com.obriro.elements.ext.stack.jakartainject;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with jakarta.decorator.Delegate. The javax form is matched by
 * the class of the same name in the inject package.
 */
public class DelegateFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.decorator.Delegate";
    }

    @Override
    public String role() {
        return "JAKARTAINJECT/DelegateFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Delegate field";
    }

    /**
     * PROPERTY is the icon every field element in this package returns; class elements use
     * TYPE_ALL and method elements OPERATION_ALL.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
