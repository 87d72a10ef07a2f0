/*
 * Describes a class-level solution built from a set of method annotations rather than a single
 * name. path() gives the package the names belong to, and annotations() lists ten fully qualified
 * annotation names under it. The other methods return the role, title, icon and group as
 * constants, and the class also implements IIntegration.
 */
package com.obriro.elements.ext.stack.integration;

import com.obriro.elements.ext.stack.AbstractUATClassMethodAnnotationsSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes whose methods carry Spring Integration endpoint annotations.
 */
public class SpringIntegrationMethodAnnotations extends AbstractUATClassMethodAnnotationsSolution implements IIntegration {

    /**
     * Every name in annotations() starts with this package followed by a dot.
     */
    @Override
    public String path() {
        return "org.springframework.integration.annotation";
    }

    /**
     * Builds a new array on each call, so changing the returned array has no effect on later
     * calls. It holds ten names in a fixed order.
     */
    @Override
    public String[] annotations() {
        return new String[]{
            "org.springframework.integration.annotation.ServiceActivator",
            "org.springframework.integration.annotation.Transformer",
            "org.springframework.integration.annotation.Splitter",
            "org.springframework.integration.annotation.Aggregator",
            "org.springframework.integration.annotation.Router",
            "org.springframework.integration.annotation.Filter",
            "org.springframework.integration.annotation.InboundChannelAdapter",
            "org.springframework.integration.annotation.BridgeFrom",
            "org.springframework.integration.annotation.BridgeTo",
            "org.springframework.integration.annotation.Gateway"
        };
    }

    /**
     * Prefixed with Integration in mixed case, unlike the all-capital prefixes of the inject and
     * jakartaejb elements, followed by a slash and the simple class name.
     */
    @Override
    public String role() {
        return "Integration/SpringIntegrationMethodAnnotations";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Spring Integration method annotations";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    /**
     * A short group label, unlike the JSR-numbered labels of the other packages.
     */
    @ConfigGroup
    @Override
    public String group() {
        return "Integration";
    }
}
