/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying Spring's
 * Controller stereotype annotation, under role "Endpoint/ControllerClassAnnotation". The
 * ConfigTitle, ConfigIcon and ConfigGroup methods give the label "@Controller class", the TYPE_ALL
 * icon and the "Endpoint" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringControllerAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        // This is the plain Controller stereotype; RestController is covered by
        // SpringRestControllerAnnotation under its own role.
        return "org.springframework.stereotype.Controller";
    }

    @Override
    public String role() {
        return "Endpoint/ControllerClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Controller class";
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
