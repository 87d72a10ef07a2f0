/*
 * Supplies a frame for methods annotated with the actuator endpoint annotation @WriteOperation,
 * the one method-annotation frame among the Spring Boot frames.
 */
package com.obriro.elements.ext.stack.spring.boot;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for methods annotated with Spring Boot's @WriteOperation.
 */
public class WriteOperationMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Full name under actuate.endpoint.annotation.
        return "org.springframework.boot.actuate.endpoint.annotation.WriteOperation";
    }

    @Override
    public String role() {
        return "SPRING_BOOT/WriteOperationMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@WriteOperation method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL marks method frames, in contrast to TYPE_ALL for class frames and
        // STATEMENT_ALL for call frames.
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Spring Boot";
    }
}
