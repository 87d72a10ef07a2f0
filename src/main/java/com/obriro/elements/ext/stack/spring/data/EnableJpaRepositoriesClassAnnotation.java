/*
 * Marks classes annotated with @EnableJpaRepositories; EnableMongoRepositoriesClassAnnotation does
 * the same for the MongoDB variant.
 */
package com.obriro.elements.ext.stack.spring.data;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Spring Data's @EnableJpaRepositories.
 */
public class EnableJpaRepositoriesClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        // Full name under jpa.repository.config; the MongoDB counterpart sits under
        // mongodb.repository.config.
        return "org.springframework.data.jpa.repository.config.EnableJpaRepositories";
    }

    @Override
    public String role() {
        return "SPRING_DATA/EnableJpaRepositoriesClassAnnotation";
    }

    @Override
    public @ConfigTitle String title() {
        // Shows the annotation with an @ prefix and ends in class.
        return "@EnableJpaRepositories class";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Data";
    }
}
