/*
 * Gives the method-annotation frame base constant metadata for JUnit 5's after-all lifecycle
 * annotation, named by its fully qualified string, with title, icon and group carrying the config
 * markers.
 */
package com.obriro.elements.ext.stack.junit5;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with JUnit 5's AfterAll annotation.
 */
public class AfterAllMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "org.junit.jupiter.api.AfterAll";
    }

    /**
     * Role key: the JUNIT5 prefix, a slash, then this class's simple name.
     */
    @Override
    public String role() {
        return "JUNIT5/AfterAllMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@AfterAll method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    /**
     * Same group literal as the other JUnit 5 elements.
     */
    @ConfigGroup
    @Override
    public String group() {
        return "JUnit 5";
    }
}
