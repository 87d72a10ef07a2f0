// Stand-in for IntelliJ IDEA: com.intellij.openapi.progress.Task.
package com.intellij.openapi.progress;

import com.intellij.openapi.project.Project;

/** A unit of work run with a progress indicator. */
public abstract class Task {
    protected final Project myProject;
    protected String myTitle;

    protected Task(Project project, String title) {
        this.myProject = project;
        this.myTitle = title;
    }

    public abstract void run(ProgressIndicator indicator);

    public void onSuccess() {
    }

    public void onCancel() {
    }

    public void onThrowable(Throwable error) {
    }

    public void onFinished() {
    }

    public Project getProject() {
        return myProject;
    }

    public String getTitle() {
        return myTitle;
    }

    public void queue() {
        ProgressManager.getInstance().run(this);
    }

    /** A task run in the background on a pooled thread. */
    public abstract static class Backgroundable extends Task {
        public Backgroundable(Project project, String title) {
            super(project, title);
        }

        /**
         * canBeCancelled is ignored here, where IntelliJ uses it to decide whether the task's
         * progress offers a cancel button.
         */
        public Backgroundable(Project project, String title, boolean canBeCancelled) {
            super(project, title);
        }
    }
}
