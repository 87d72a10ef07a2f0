// Stand-in for IntelliJ IDEA: com.intellij.openapi.wm.ToolWindowFactory.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

/** Builds the content of a tool window registered in plugin.xml, once, when it is first shown. */
public interface ToolWindowFactory {
    void createToolWindowContent(Project project, ToolWindow toolWindow);
}
