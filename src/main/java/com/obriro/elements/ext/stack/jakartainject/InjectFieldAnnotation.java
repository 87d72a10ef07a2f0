/*
 * Binds the Inject annotation to a field-level stack element by overriding
 * AbstractUATFieldAnnotationFrame hooks with constants. InjectMethodAnnotation matches the same
 * annotation name on methods; the two differ only in base class, role, title and icon.
 */
package com.obriro.elements.ext.stack.jakartainject;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for fields annotated with jakarta.inject.Inject. The javax form is matched by the
 * class of the same name in the inject package.
 */
public class InjectFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.inject.Inject";
    }

    /**
     * The role differs from InjectMethodAnnotation's role even though both return the same
     * annotation name.
     */
    @Override
    public String role() {
        return "JAKARTAINJECT/InjectFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Inject field";
    }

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
