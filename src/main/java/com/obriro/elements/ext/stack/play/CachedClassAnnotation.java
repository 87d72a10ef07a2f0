/*
 * Returns constant metadata for a class-level Play annotation entry by overriding
 * AbstractUATClassAnnotationFrame, supplying the annotation's qualified name rather than a
 * supertype.
 */
package com.obriro.elements.ext.stack.play;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with Play's Cached annotation.
 */
public class CachedClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // Same annotation name as CachedMethodAnnotation; the base class, role, title and icon
        // distinguish the two.
        return "play.cache.Cached";
    }

    @Override
    public String role() {
        return "PLAY/CachedClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Cached class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // TYPE_ALL here, against OPERATION_ALL in the method variant.
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Play";
    }
}
