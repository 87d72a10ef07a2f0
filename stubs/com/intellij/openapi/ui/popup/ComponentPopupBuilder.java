// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.ComponentPopupBuilder.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.project.Project;

/** Builds a popup over a component. */
public interface ComponentPopupBuilder {
    ComponentPopupBuilder setProject(Project project);

    ComponentPopupBuilder setCancelOnClickOutside(boolean cancel);

    ComponentPopupBuilder setNormalWindowLevel(boolean normalWindowLevel);

    ComponentPopupBuilder setShowBorder(boolean show);

    JBPopup createPopup();
}
