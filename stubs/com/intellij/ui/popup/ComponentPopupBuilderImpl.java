// Part of the IntelliJ IDEA stand-in: the builder of component popups.
package com.intellij.ui.popup;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.ComponentPopupBuilder;
import com.intellij.openapi.ui.popup.JBPopup;

import javax.swing.JComponent;

/** Builds a popup over a component. */
public class ComponentPopupBuilderImpl implements ComponentPopupBuilder {
    private final JComponent content;
    private final JComponent focusComponent;
    private Project project;
    private boolean cancelOnClickOutside = true;
    private boolean normalWindowLevel;
    private boolean showBorder = true;

    public ComponentPopupBuilderImpl(JComponent content, JComponent focusComponent) {
        this.content = content;
        this.focusComponent = focusComponent;
    }

    @Override
    public ComponentPopupBuilder setProject(Project project) {
        this.project = project;
        return this;
    }

    @Override
    public ComponentPopupBuilder setCancelOnClickOutside(boolean cancel) {
        cancelOnClickOutside = cancel;
        return this;
    }

    @Override
    public ComponentPopupBuilder setNormalWindowLevel(boolean normalWindowLevel) {
        this.normalWindowLevel = normalWindowLevel;
        return this;
    }

    @Override
    public ComponentPopupBuilder setShowBorder(boolean show) {
        showBorder = show;
        return this;
    }

    public JComponent getPreferableFocusComponent() {
        return focusComponent;
    }

    public boolean isNormalWindowLevel() {
        return normalWindowLevel;
    }

    @Override
    public JBPopup createPopup() {
        // The focus component and the normal-window-level flag are not passed to the popup, so
        // they change nothing in how it shows. In IntelliJ the flag puts the popup at normal
        // window level instead of above other windows.
        return new AbstractPopup(content, null, project, cancelOnClickOutside, showBorder, null, null);
    }
}
