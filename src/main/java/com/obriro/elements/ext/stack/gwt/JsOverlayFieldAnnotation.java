/*
 * Registers the JsOverlay annotation as a field-level element through
 * AbstractUATFieldAnnotationFrame, with a constant role, title, icon and group.
 */
package com.obriro.elements.ext.stack.gwt;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with JsInterop's JsOverlay annotation.
 */
public class JsOverlayFieldAnnotation extends AbstractUATFieldAnnotationFrame {
    @Override
    public String annotation() {
        // The same qualified name is used by JsOverlayMethodAnnotation; what separates the two is
        // the base class and the role, not the annotation.
        return "jsinterop.annotations.JsOverlay";
    }

    @Override
    public String role() {
        return "GWT/JsOverlayFieldAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@JsOverlay field";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        // PROPERTY marks this as a field element, while the method variant uses OPERATION_ALL for
        // the same annotation.
        return Icons.PROPERTY;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "GWT";
    }
}
