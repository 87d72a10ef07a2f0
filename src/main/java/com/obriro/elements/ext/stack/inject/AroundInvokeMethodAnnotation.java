/*
 * Extends AbstractUATMethodAnnotationFrame and returns constants naming
 * javax.interceptor.AroundInvoke, which sits outside the javax.enterprise packages that most
 * elements here name. No state is kept.
 */
package com.obriro.elements.ext.stack.inject;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with javax.interceptor.AroundInvoke.
 */
public class AroundInvokeMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "javax.interceptor.AroundInvoke";
    }

    @Override
    public String role() {
        return "INJECT/AroundInvokeMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@AroundInvoke method";
    }

    /**
     * OPERATION_ALL is the icon chosen for method-level elements, in place of the TYPE_ALL used
     * for classes.
     */
    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Contexts and Dependency Injection (JSR 365)";
    }
}
