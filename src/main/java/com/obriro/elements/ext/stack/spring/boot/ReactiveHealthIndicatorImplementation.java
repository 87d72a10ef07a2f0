/*
 * Gives an implementation kind keyed by the reactive actuator health interface, returning fixed
 * data from AbstractUATInheritImplFrame overrides.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes implementing Spring Boot's ReactiveHealthIndicator.
 */
public class ReactiveHealthIndicatorImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // Sits in the same actuate.health package as the HealthIndicator key; the Reactive prefix
        // is the only difference between the two names.
        return "org.springframework.boot.actuate.health.ReactiveHealthIndicator";
    }

    @Override
    public String role() {
        return "SPRING_BOOT/ReactiveHealthIndicatorImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "ReactiveHealthIndicator impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
