/*
 * Supplies AbstractUATInheritImplFrame with the qualified name of GWT's JavaScriptObject as the
 * supertype to look for. All other members return constants used for the role, title, icon and
 * group.
 */
package com.obriro.elements.ext.stack.gwt;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement GWT's JavaScriptObject.
 */
public class JavaScriptObjectImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // Must be the fully qualified name, package included.
        return "com.google.gwt.core.client.JavaScriptObject";
    }

    @Override
    public String role() {
        // The GWT prefix plus the class name keeps the role unique among the GWT elements, which
        // all share the TYPE_ALL icon and the GWT group.
        return "GWT/JavaScriptObjectImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "JavaScriptObject impl";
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
