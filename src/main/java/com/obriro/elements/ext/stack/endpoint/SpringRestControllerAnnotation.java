/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying Spring's
 * RestController annotation, under role "Endpoint/RestControllerClassAnnotation". The ConfigTitle,
 * ConfigIcon and ConfigGroup methods give the label "@RestController class", the TYPE_ALL icon and
 * the "Endpoint" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringRestControllerAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        // Only this exact name is given. The plain Controller stereotype has its own class and
        // role in SpringControllerAnnotation.
        return "org.springframework.web.bind.annotation.RestController";
    }

    @Override
    public String role() {
        return "Endpoint/RestControllerClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@RestController class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Endpoint";
    }
}
