/*
 * Declares a factory solution for methods that carry the javax.ejb.EJB annotation. It is built on
 * the method-annotation base class rather than a call-based one.
 */
package com.obriro.elements.ext.stack.factory;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * EJB annotations.
 */
public class EJBEJBAnnotation extends AbstractUATMethodAnnotationSolution implements IFactory {

    @Override
    public String annotation() {
        // The name uses the javax namespace, so jakarta.ejb.EJB is a different string and not this
        // value.
        return "javax.ejb.EJB";
    }

    @Override
    public String role() {
        return "Factory/EJBMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@EJB method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL is also the icon of PlayProvidesAnnotation, the other method-annotation
        // solution here.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Factory";
    }

}
