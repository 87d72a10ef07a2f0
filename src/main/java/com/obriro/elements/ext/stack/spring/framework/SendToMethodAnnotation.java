/*
 * Ties Spring messaging's SendTo annotation to a method-level frame, the counterpart of
 * SendToClassAnnotation, giving a role key and a title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.framework;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring's @SendTo.
 */
public class SendToMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.springframework.messaging.handler.annotation.SendTo";
    }

    @Override
    public String role() {
        // This role differs from the class-level SendTo role, although both frames share one
        // annotation name.
        return "SPRING_FRAMEWORK/SendToMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@SendTo method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL is used for method frames.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Framework";
    }
}
