// Stand-in for IntelliJ IDEA: com.intellij.psi.util.PsiModificationTracker.
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.ModificationTracker;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the changes of a project's PSI (every edit of a tree, every file attached or removed). */
public class PsiModificationTracker implements ModificationTracker {
    /** As a cached value's dependency: any change of the project's PSI. */
    public static final Key<?> MODIFICATION_COUNT = Key.create("MODIFICATION_COUNT");

    private final AtomicLong count = new AtomicLong();

    public PsiModificationTracker(Project project) {
    }

    public static PsiModificationTracker getInstance(Project project) {
        return project.getService(PsiModificationTracker.class);
    }

    @Override
    public long getModificationCount() {
        return count.get();
    }

    /** Counts one more change (the stand-in's PSI edits call this). */
    public void incCounter() {
        count.incrementAndGet();
    }
}
