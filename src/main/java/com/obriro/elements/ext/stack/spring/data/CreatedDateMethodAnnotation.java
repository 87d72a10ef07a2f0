/*
 * Marks methods annotated with @CreatedDate, the method half of the pair whose field half is
 * CreatedDateFieldAnnotation.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring Data's @CreatedDate.
 */
public class CreatedDateMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.data.annotation.CreatedDate";
    }

    @Override
    public String role() {
        return "SPRING_DATA/CreatedDateMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        // Names the annotation with an @ prefix and ends in method, which sets it apart from the
        // field frame's title.
        return "@CreatedDate method";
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
