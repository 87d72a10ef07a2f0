// Stand-in for IntelliJ IDEA: com.intellij.openapi.project.ProjectManager.
package com.intellij.openapi.project;

import com.intellij.standin.StandInApplication;

/** The open projects and the default project (the one with no folder). */
public class ProjectManager {
    private static final ProjectManager INSTANCE = new ProjectManager();

    public static ProjectManager getInstance() {
        return INSTANCE;
    }

    public Project getDefaultProject() {
        return StandInApplication.getInstance().getDefaultProject();
    }

    public Project[] getOpenProjects() {
        return StandInApplication.getInstance().getOpenProjects().toArray(new Project[0]);
    }
}
