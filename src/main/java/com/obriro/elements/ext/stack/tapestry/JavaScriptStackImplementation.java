/*
 * Supplies its inheritance base with a constant supertype name, a role key, and a title, icon and
 * group marked for configuration; each getter returns a constant value.
 */
package com.obriro.elements.ext.stack.tapestry;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement Tapestry's JavaScriptStack.
 */
public class JavaScriptStackImplementation extends AbstractUATInheritImplFrame {
    /**
     * Names a type rather than an annotation, returned through inheritImpl where the annotation
     * frames use annotation.
     */
    @Override
    public String inheritImpl() {
        return "org.apache.tapestry5.services.javascript.JavaScriptStack";
    }

    @Override
    public String role() {
        return "TAPESTRY/JavaScriptStackImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "JavaScriptStack impl";
    }

    /**
     * TYPE_ALL, the icon also used by MarkerClassAnnotation.
     */
    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tapestry";
    }
}
