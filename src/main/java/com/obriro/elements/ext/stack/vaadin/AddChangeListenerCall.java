/*
 * Configures a call marker with fixed values: method() yields the fully qualified target method,
 * role() an identifier, and the three Config-annotated getters supply title, icon and group.
 */
package com.obriro.elements.ext.stack.vaadin;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks calls to Vaadin's Upload.addChangeListener.
 */
public class AddChangeListenerCall extends AbstractJavaCallFrame {
    /**
     * The qualified name joins type and method with a dot and carries no parameter list. Its
     * package is com.vaadin.ui, while the sibling AddFinishedListenerCall names
     * com.vaadin.flow.component.upload.Upload.
     */
    @Override
    public String method() {
        // Flow components have no public addChangeListener; the Vaadin Framework (8) Upload
        // declares it, beside its addFinishedListener.
        return "com.vaadin.ui.Upload.addChangeListener";
    }

    @Override
    public String role() {
        return "VAADIN/AddChangeListenerMethod";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Upload.addChangeListener call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Vaadin";
    }
}
