/*
 * Extends AbstractUATClassMethodAnnotation instead of the class-level base used by the other bean
 * solutions here, pairing the string from annotation() with that base; role, title, icon and group
 * are constants as elsewhere.
 */
package com.obriro.elements.ext.stack.bean;

import com.obriro.elements.ext.stack.AbstractUATClassMethodAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Bean solution for the classes that org.springframework.context.annotation.Bean methods return.
 * The class is marked and the producing method is kept as ref, which the bean navigators open.
 */
public class SpringBeanMethodClassAnnotation extends AbstractUATClassMethodAnnotation implements IBean {

    @Override
    public String annotation() {
        return "org.springframework.context.annotation.Bean";
    }

    @Override
    public String role() {
        return "Bean/SpringBeanMethodClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        // Breaks the "@Name class" title pattern that the class-annotation solutions in this
        // package follow.
        return "@Bean method type";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        // Shares the "Bean" group with every other solution in this package.
        return "Bean";
    }
}
