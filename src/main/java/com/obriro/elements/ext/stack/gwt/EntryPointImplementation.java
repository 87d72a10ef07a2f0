/*
 * Gives AbstractPythonDecoratorFrame's Java-side counterpart, AbstractUATInheritImplFrame, the
 * qualified GWT EntryPoint type to check supertypes against, and pairs it with a constant role,
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.gwt;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement GWT's EntryPoint.
 */
public class EntryPointImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // The full package path is required, since the name is given as a qualified name rather
        // than the simple name EntryPoint.
        return "com.google.gwt.core.client.EntryPoint";
    }

    @Override
    public String role() {
        // The GWT prefix plus the class name keeps this role distinct from the other GWT
        // inheritance elements that share icon and group.
        return "GWT/EntryPointImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "EntryPoint impl";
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
