/*
 * Method-annotation counterpart of the nullable field marker: it has the same annotation name,
 * with its own role key, title and operation icon, all fixed literals.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Spring's @Nullable, which Spring Data reads for null handling.
 */
public class NullableMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.springframework.lang.Nullable";
    }

    /**
     * The suffix keeps this key apart from the field marker's key, which shares the annotation
     * name.
     */
    @Override
    public String role() {
        return "SPRING_DATA/NullableMethodAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        return "@Nullable method";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * The group follows the package this class sits in, not the package of the annotation.
     */
    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
