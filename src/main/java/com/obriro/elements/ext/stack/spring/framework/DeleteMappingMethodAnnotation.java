/*
 * Fills in the constant hooks of the mapping base class rather than the plain method frame.
 * Request-mapping handling therefore comes from that base, and this class only names the
 * annotation, role, title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.spring.AbstractMappingMethod;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Mapping frame for methods annotated with Spring's @DeleteMapping;
 * its element keeps the request parameters.
 */
public class DeleteMappingMethodAnnotation extends AbstractMappingMethod {
    /**
     * A string rather than a class literal, so the Spring web module need not be on the compile
     * path.
     */
    @Override
    public String annotation() {
        return "org.springframework.web.bind.annotation.DeleteMapping";
    }

    @Override
    public String role() {
        return "SPRING_FRAMEWORK/DeleteMappingMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@DeleteMapping method";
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
