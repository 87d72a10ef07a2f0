/*
 * Base for explorer elements that keeps the project handed to init, so subclasses can use it after
 * initialization.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.service.config.BooleanConfig;
import com.intellij.openapi.project.Project;

public abstract class AbstractExplorerElement implements ExplorerElement {

    @BooleanConfig
    private boolean shouldExplore;
    protected Project project;

    @Override
    public void init(Project project) {
        this.project = project;
    }
}
