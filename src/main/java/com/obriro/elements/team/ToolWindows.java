/*
 * Enumerates the two navigator tool-window titles and keeps static maps shared across all
 * projects: one from title to window builder, one from title to active flag.
 * getVisibleToolWindowsMap looks up these titles for one project and keeps the windows that are
 * actually showing selected content.
 */
package com.obriro.elements.team;

import com.obriro.elements.view.NavigatorWindowBuilder;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.content.Content;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum ToolWindows {

    SOLUTION("Solutions"),
    FRAMEWORKS("Frameworks");
    private static final Map<String, NavigatorWindowBuilder> toolWindowTitleToUtilMap = new HashMap<>();
    private static final Map<String, Boolean> isActiveMap = new HashMap<>();
    private final String title;

    static {
        // This static block runs after the enum constants are built, so values() is complete and
        // each title starts as inactive.
        getTitlesStream().forEach(toolWindowTitle -> isActiveMap.put(toolWindowTitle, false));
    }

    ToolWindows(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public static Stream<String> getTitlesStream() {
        return Arrays.stream(ToolWindows.values()).map(ToolWindows::getTitle);
    }

    public static void setToolWindowMap(String title, NavigatorWindowBuilder util) {
        // putIfAbsent keeps the first builder registered for a title; later calls with the same
        // title are ignored.
        toolWindowTitleToUtilMap.putIfAbsent(title, util);
    }

    public static NavigatorWindowBuilder getToolWindowUtilByToolWindowTitle(String title) {
        return toolWindowTitleToUtilMap.get(title);
    }

    public static Map<String, ToolWindow> getVisibleToolWindowsMap(Project project) {
        return getTitlesStream()
                .map(toolWindowTitle -> ToolWindowManager.getInstance(project).getToolWindow(toolWindowTitle))
                .filter(Objects::nonNull)
                .filter(ToolWindow::isVisible)
                .filter(toolWindow -> {
                    Content currentContent = toolWindow.getContentManager().getSelectedContent();
                    // A window is kept only when its selected content has a display name that
                    // differs from the window id.
                    return currentContent != null && currentContent.getDisplayName() != null && !currentContent.getDisplayName().equals(toolWindow.getId());
                })
                .collect(Collectors.toMap(ToolWindow::getId, Function.identity()));
    }

    public static Map<String, Boolean> getActiveMap() {
        // Returns the live mutable map, so callers' changes are seen by every other caller.
        return isActiveMap;
    }

}
