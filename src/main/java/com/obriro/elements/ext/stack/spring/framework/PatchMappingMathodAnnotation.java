/*
 * Supplies a mapping frame for @PatchMapping by extending AbstractMappingMethod rather than the
 * plain method-annotation frame; here only the five constant getters are defined.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.spring.AbstractMappingMethod;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Mapping frame for methods annotated with Spring's @PatchMapping;
 * its element keeps the request parameters.
 */
public class PatchMappingMathodAnnotation extends AbstractMappingMethod {
    @Override
    public String annotation() {
        return "org.springframework.web.bind.annotation.PatchMapping";
    }

    /**
     * The role repeats the class name with its spelling as it stands, so renaming the class
     * without changing this string leaves the two out of step.
     */
    @Override
    public String role() {
        return "SPRING_FRAMEWORK/PatchMappingMathodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@PatchMapping method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
