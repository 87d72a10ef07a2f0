/*
 * Base class for completion elements that holds the project and an on/off flag set through the
 * BooleanConfig-annotated field.
 */
package com.obriro.elements.service.complete;

import com.obriro.elements.service.config.BooleanConfig;
import com.intellij.openapi.project.Project;

public abstract class AbstractCompleteElement implements CompleteElement {
    protected Project project;

    @BooleanConfig
    private boolean shouldUsed;

    @Override
    public boolean shouldUsed() {
        return shouldUsed;
    }

    @Override
    public void setProject(Project project) {
        this.project = project;
    }


}
