// Stand-in for IntelliJ IDEA: com.intellij.openapi.project.DumbService.
package com.intellij.openapi.project;

import com.intellij.openapi.application.ApplicationManager;

/** Dumb mode is while indexes are built. The stand-in has no indexes, so a project is always smart. */
public class DumbService {
    private final Project project;

    public DumbService(Project project) {
        this.project = project;
    }

    public static DumbService getInstance(Project project) {
        return project.getService(DumbService.class);
    }

    public boolean isDumb() {
        return false;
    }

    public void waitForSmartMode() {
    }

    /** Runs the code on the UI thread, as the IDE does once smart. */
    public void runWhenSmart(Runnable runnable) {
        ApplicationManager.getApplication().invokeLater(() -> {
            if (!project.isDisposed()) {
                runnable.run();
            }
        });
    }
}
