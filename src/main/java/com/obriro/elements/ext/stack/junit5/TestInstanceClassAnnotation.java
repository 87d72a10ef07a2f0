/*
 * Class-level element for JUnit 5's test-instance lifecycle annotation, supplying the name string,
 * role key and config-marked title, icon and group to the class-annotation frame base.
 */
package com.obriro.elements.ext.stack.junit5;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with JUnit 5's TestInstance annotation.
 */
public class TestInstanceClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        return "org.junit.jupiter.api.TestInstance";
    }

    @Override
    public String role() {
        // Role key built from the JUNIT5 prefix and the simple class name.
        return "JUNIT5/TestInstanceClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@TestInstance class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL, as for the other class elements.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "JUnit 5";
    }
}
