/*
 * Registers the Spring Integration MessageEndpoint annotation as a class-level marker in the
 * Integration group. It supplies a constant annotation name, role key, title, icon and group to
 * the abstract class-annotation base.
 */
package com.obriro.elements.ext.stack.integration;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * @ClassName SpringMessageEndpointAnnotation
 */
public class SpringMessageEndpointAnnotation extends AbstractUATClassAnnotationSolution implements IIntegration {

    @Override
    public String annotation() {
        return "org.springframework.integration.annotation.MessageEndpoint";
    }

    @Override
    public String role() {
        // Role keys here take the form group/name, and this one stays distinct from the
        // MessageDriven entries that share this group.
        return "Integration/MessageEndpointClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@MessageEndpoint class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Integration";
    }

}
