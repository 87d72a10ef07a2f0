/*
 * Stateless descriptor for controller methods carrying Play's With annotation. The annotation
 * method returns its qualified name, role the entry identifier, and the config-annotated methods
 * the title, icon and group, all constants.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Play's With annotation.
 */
public class WithMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        return "play.mvc.With";
    }

    @Override
    public String role() {
        return "PLAY/WithMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@With method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL marks this as a method-level entry, the same icon ProvidesMethodAnnotation
        // uses.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Play";
    }
}
