// Stand-in for IntelliJ IDEA: com.intellij.openapi.project.ProjectUtil.
package com.intellij.openapi.project;

import com.intellij.openapi.vfs.VirtualFile;

/** Finds a project's folder. */
public final class ProjectUtil {

    public static VirtualFile guessProjectDir(Project project) {
        return project.getBaseDir();
    }
}
