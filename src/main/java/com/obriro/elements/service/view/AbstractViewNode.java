/*
 * Base view node that holds a use flag, marked for boolean configuration, and the project that
 * subclasses read through the protected field. The setters only store values and do no checks.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.service.config.BooleanConfig;
import com.intellij.openapi.project.Project;

public abstract class AbstractViewNode implements ViewNode {
    
    @BooleanConfig
    private boolean shouldUse;
    protected Project project;
    
    @Override
    public void setUse(boolean use) {
        this.shouldUse = use;
    }
    
    @Override
    public boolean isUse() {
        return shouldUse;
    }
    
    @Override
    public void setProject(Project project) {
        this.project = project;
    }
}
