/*
 * Supplies constant metadata for a method-level Play annotation entry through overrides of
 * AbstractUATMethodAnnotationFrame.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with Play's Cached annotation.
 */
public class CachedMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Shares this annotation name with CachedClassAnnotation; only the base class and the
        // other returned values differ.
        return "play.cache.Cached";
    }

    @Override
    public String role() {
        return "PLAY/CachedMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Cached method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // OPERATION_ALL, the one non-type icon among the Play entries shown, matching its method
        // target.
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Play";
    }
}
