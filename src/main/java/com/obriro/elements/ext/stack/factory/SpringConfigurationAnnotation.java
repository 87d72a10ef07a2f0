/*
 * Declares a factory solution for classes annotated with Spring's Configuration annotation. It
 * uses the class-annotation base class rather than the method one.
 */
package com.obriro.elements.ext.stack.factory;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringConfigurationAnnotation extends AbstractUATClassAnnotationSolution implements IFactory {

    @Override
    public String annotation() {
        // The same name is the first entry of SpringFactoryClassAnnotations.annotations(), which
        // lists it together with SpringBootApplication under the Helper group.
        return "org.springframework.context.annotation.Configuration";
    }

    @Override
    public String role() {
        return "Factory/Configuration";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Configuration class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL is the icon shared by the class-annotation solutions.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Factory";
    }
}
