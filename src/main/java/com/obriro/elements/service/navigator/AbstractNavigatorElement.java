/*
 * Base for navigator elements that keeps the project given to init in a protected field, so
 * subclasses can use it after init runs.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.service.config.BooleanConfig;
import com.intellij.openapi.project.Project;

public abstract class AbstractNavigatorElement implements NavigatorElement {

    @BooleanConfig
    private boolean shouldExplore;

    protected Project project;

    @Override
    public void init(Project project) {
        this.project = project;
    }

}
