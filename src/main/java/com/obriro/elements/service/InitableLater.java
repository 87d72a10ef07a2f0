/*
 * Single-method contract that hands an implementer a Project to initialise with.
 */
package com.obriro.elements.service;

import com.intellij.openapi.project.Project;

public interface InitableLater {

    void initLater(Project project);
}
