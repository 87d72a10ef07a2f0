/*
 * Ties the qualified name javax.enterprise.context.RequestScoped to a bean role, a title, the
 * shared icon and the Bean group, each returned as a constant with no state kept.
 */
package com.obriro.elements.ext.stack.bean;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Bean solution for classes annotated with javax.enterprise.context.RequestScoped.
 */
public class CDIRequestScopedAnnotation extends AbstractUATClassAnnotationSolution implements IBean {

    @Override
    public String annotation() {
        return "javax.enterprise.context.RequestScoped";
    }

    /**
     * Role follows "Bean/" plus the simple class name; it and annotation() are the only values
     * that differ from JakartaCDIRequestScopedAnnotation.
     */
    @Override
    public String role() {
        return "Bean/CDIRequestScopedAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@RequestScoped class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Bean";
    }
}
