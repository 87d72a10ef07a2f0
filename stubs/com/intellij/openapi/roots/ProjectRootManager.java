// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ProjectRootManager.
package com.intellij.openapi.roots;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;

/** A project's SDK. */
public class ProjectRootManager {
    private volatile Sdk projectSdk;

    public static ProjectRootManager getInstance(Project project) {
        return project.getService(ProjectRootManager.class);
    }

    public Sdk getProjectSdk() {
        return projectSdk;
    }

    public void setProjectSdk(Sdk sdk) {
        // Just stores the SDK; IntelliJ also fires a roots change here.
        projectSdk = sdk;
    }
}
