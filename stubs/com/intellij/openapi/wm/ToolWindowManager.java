// Stand-in for IntelliJ IDEA: com.intellij.openapi.wm.ToolWindowManager.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

/** The tool windows of a project, by id. */
public abstract class ToolWindowManager {
    public static ToolWindowManager getInstance(Project project) {
        return project.getService(ToolWindowManager.class);
    }

    /** The tool window of that id, or null when none is registered. */
    public abstract ToolWindow getToolWindow(String id);

    public abstract String[] getToolWindowIds();

    /** Runs runnable later on the UI thread, when the tool windows are set up. */
    public abstract void invokeLater(Runnable runnable);
}
