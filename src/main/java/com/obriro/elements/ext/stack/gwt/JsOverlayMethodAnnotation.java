/*
 * Registers the JsOverlay annotation as a method-level element through
 * AbstractUATMethodAnnotationFrame, with a constant role, title, icon and group.
 */
package com.obriro.elements.ext.stack.gwt;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks methods annotated with JsInterop's JsOverlay annotation.
 */
public class JsOverlayMethodAnnotation extends AbstractUATMethodAnnotationFrame {
    @Override
    public String annotation() {
        // Identical to the annotation in JsOverlayFieldAnnotation; the base class picks methods
        // here rather than fields.
        return "jsinterop.annotations.JsOverlay";
    }

    @Override
    public String role() {
        // A role distinct from GWT/JsOverlayFieldAnnotation keeps the two elements apart even
        // though they match the same annotation.
        return "GWT/JsOverlayMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@JsOverlay method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "GWT";
    }
}
