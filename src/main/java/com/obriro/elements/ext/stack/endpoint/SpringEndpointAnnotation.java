/*
 * Describes one endpoint kind for the shared class-annotation solution: classes carrying Spring
 * Web Services' Endpoint annotation, under role "Endpoint/EndpointClassAnnotation". The
 * ConfigTitle, ConfigIcon and ConfigGroup methods give the label "@Endpoint class", the TYPE_ALL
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

public class SpringEndpointAnnotation extends AbstractUATClassAnnotationSolution implements IEndpoint {
    @Override
    public String annotation() {
        // This is the Spring Web Services annotation, distinct from the Spring Integration
        // MessageEndpoint handled by its own class.
        return "org.springframework.ws.server.endpoint.annotation.Endpoint";
    }

    @Override
    public String role() {
        return "Endpoint/EndpointClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Endpoint class";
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
