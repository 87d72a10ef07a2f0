/*
 * Marks methods annotated with Spring Data's @AfterDomainEventPublication;
 * DomainEventsMethodAnnotation covers the other annotation from the same domain package.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Data's @AfterDomainEventPublication.
 */
public class AfterDomainEventPublicationMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Fully qualified name in org.springframework.data.domain, the package the AuditorAware
        // name also comes from.
        return "org.springframework.data.domain.AfterDomainEventPublication";
    }

    @Override
    public String role() {
        return "SPRING_DATA/AfterDomainEventPublicationMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        // Title built as the @-prefixed annotation simple name followed by method.
        return "@AfterDomainEventPublication method";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
