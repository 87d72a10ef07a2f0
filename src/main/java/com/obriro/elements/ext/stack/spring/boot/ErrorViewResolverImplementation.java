/*
 * Describes an implementation kind, not an annotation kind: it extends AbstractUATInheritImplFrame
 * and returns a type name through inheritImpl plus constant role, title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for classes implementing Spring Boot's ErrorViewResolver.
 */
public class ErrorViewResolverImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // Returns the fully qualified interface name from the web.servlet.error package rather
        // than an annotation name.
        return "org.springframework.boot.autoconfigure.web.servlet.error.ErrorViewResolver";
    }

    @Override
    public String role() {
        return "SPRING_BOOT/ErrorViewResolverImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        // Implementation titles end in "impl" and carry no @ prefix, unlike the annotation kinds.
        return "ErrorViewResolver impl";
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
