/*
 * Hands AbstractUATClassAnnotationFrame the qualified JsType annotation name to match on classes,
 * plus a constant role, title, icon and group.
 */
package com.obriro.elements.ext.stack.gwt;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes annotated with JsInterop's JsType annotation.
 */
public class JsTypeClassAnnotation extends AbstractUATClassAnnotationFrame {
    @Override
    public String annotation() {
        // Given in full, with the jsinterop.annotations package, as the base class receives a
        // qualified name.
        return "jsinterop.annotations.JsType";
    }

    @Override
    public String role() {
        // The GWT prefix plus the class name separates this role from JsFunctionClassAnnotation,
        // which has the same base class, icon and group.
        return "GWT/JsTypeClassAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@JsType class";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "GWT";
    }
}
