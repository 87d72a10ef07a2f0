/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying Spring
 * Integration's MessageEndpoint annotation, under role "Endpoint/MessageEndpointClassAnnotation".
 * The ConfigTitle, ConfigIcon and ConfigGroup methods give the label "@MessageEndpoint class", the
 * TYPE_ALL icon and the "Endpoint" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SpringMessageEndpointAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        return "org.springframework.integration.annotation.MessageEndpoint";
    }

    @Override
    public String role() {
        // The role keeps these classes apart from those found through the Spring Web Services
        // Endpoint annotation.
        return "Endpoint/MessageEndpointClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@MessageEndpoint class";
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
