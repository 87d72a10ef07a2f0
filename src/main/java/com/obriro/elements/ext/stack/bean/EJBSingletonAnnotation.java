/*
 * Ties javax.ejb.Singleton to a bean role and constant display settings; the class has no fields,
 * so every call of every method yields the same value.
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
 * Bean solution for classes annotated with javax.ejb.Singleton.
 */
public class EJBSingletonAnnotation extends AbstractUATClassAnnotationSolution implements IBean {

    @Override
    public String annotation() {
        return "javax.ejb.Singleton";
    }

    @Override
    public String role() {
        return "Bean/EJBSingletonAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        // "@" plus the annotation's simple name plus " class", which matches
        // JakartaSingletonAnnotation's title exactly, while role() stays unique.
        return "@Singleton class";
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
