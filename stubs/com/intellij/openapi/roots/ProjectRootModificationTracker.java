// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ProjectRootModificationTracker.
package com.intellij.openapi.roots;

import com.intellij.ProjectTopics;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ModificationTracker;

import java.util.concurrent.atomic.AtomicLong;

/** Counts a project's root changes. */
public class ProjectRootModificationTracker implements ModificationTracker {
    private final AtomicLong count = new AtomicLong();

    public ProjectRootModificationTracker(Project project) {
        project.getMessageBus().connect().subscribe(ProjectTopics.PROJECT_ROOTS, new ModuleRootListener() {
            @Override
            public void rootsChanged(ModuleRootEvent event) {
                count.incrementAndGet();
            }
        });
    }

    public static ProjectRootModificationTracker getInstance(Project project) {
        return project.getService(ProjectRootModificationTracker.class);
    }

    @Override
    public long getModificationCount() {
        return count.get();
    }
}
