/*
 * Contract for one completion feature: whether it is switched on, its title, icon and group name,
 * and the project it is bound to.
 */
package com.obriro.elements.service.complete;

import com.intellij.openapi.project.Project;
import org.jetbrains.annotations.NotNull;

import javax.swing.Icon;

public interface CompleteElement {

    boolean shouldUsed();

    @NotNull
    String title();

    @NotNull
    Icon icon();

    @NotNull
    String group();

    void setProject(Project p);




}
