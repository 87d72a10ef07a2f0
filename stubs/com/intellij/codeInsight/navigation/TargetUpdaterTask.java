// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.navigation.TargetUpdaterTask.
package com.intellij.codeInsight.navigation;

import com.intellij.openapi.project.Project;

/** Supplies the caption of a navigation popup for the number of its targets. */
public abstract class TargetUpdaterTask {
    private final Project project;
    private final String caption;

    protected TargetUpdaterTask(Project project, String caption) {
        this.project = project;
        this.caption = caption;
    }

    public Project getProject() {
        return project;
    }

    /** The caption for that many targets; null keeps the popup's own title. */
    public String getCaption(int size) {
        return caption;
    }
}
