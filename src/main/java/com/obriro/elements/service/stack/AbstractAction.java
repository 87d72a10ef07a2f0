/*
 * Base for work that runs as an IntelliJ background task. execute(Project, String) wraps the
 * action in a Task.Backgroundable and queues it. The task's run calls execute(ProgressIndicator),
 * which by default calls the no-argument execute(). The task's success, finish, error and cancel
 * callbacks are forwarded to onSuccess, onFinish, onThrow(Throwable) and onCancel. Subclasses
 * override only the hooks they need, since the defaults do nothing.
 */
package com.obriro.elements.service.stack;

import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.progress.Task;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractAction {
    protected StackContent content;

    public abstract void execute();

    protected void execute(ProgressIndicator indicator) {
        execute();
    }

    public void onFinish() {

    }

    public void onSuccess() {

    }

    public void onThrow() {

    }

    /**
     * By default the error is passed on to the no-argument onThrow, and the Throwable itself is
     * dropped.
     */
    public void onThrow(Throwable e) {
        onThrow();
    }

    public void onCancel() {

    }

    public void execute(Project p, String title) {
        try {
            var bt = new Task.Backgroundable(p, title) {

                @Override
                public void run(@NotNull ProgressIndicator indicator) {
                    try {
                        // Inside BT
                        AbstractAction.this.execute(indicator);
                    } catch (ProcessCanceledException pce) {
                        // NEVER hide a request to stop the run
                        throw pce;
                    }
                }

                @Override
                public void onSuccess() {
                    AbstractAction.this.onSuccess();
                }

                @Override
                public void onFinished() {
                    AbstractAction.this.onFinish();
                }

                @Override
                public void onThrowable(@NotNull Throwable error) {
                    // Inside BT
                    AbstractAction.this.onThrow(error);
                }

                @Override
                public void onCancel() {
                    // If BT is cancelled
                    AbstractAction.this.onCancel();
                }
            };
            // A failure while building or queuing the task reaches onThrow on the calling thread,
            // not through the task callbacks.
            bt.queue();
        } catch (Exception e) {
            // Catching in current thread
            onThrow(e);
        }
    }


}
