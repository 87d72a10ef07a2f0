/*
 * Stateless descriptor for provider methods in Play projects. The annotation method returns the
 * qualified Guice annotation name, role identifies the entry, and the config-annotated methods
 * give its title, icon and group, all as constants.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Guice's Provides annotation.
 */
public class ProvidesMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Play's runtime dependency injection is Guice, so its provider methods carry Guice's
        // Provides.
        return "com.google.inject.Provides";
    }

    @Override
    public String role() {
        return "PLAY/ProvidesMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Provides method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // Method-level entries use OPERATION_ALL, while the class-level and inheritance entries
        // beside them use TYPE_ALL.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Play";
    }
}
