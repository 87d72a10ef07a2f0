// Stand-in for IntelliJ IDEA: com.intellij.openapi.progress.ProgressManager.
package com.intellij.openapi.progress;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.util.concurrency.AppExecutorUtil;

/**
 * Runs tasks: a background task on a pooled thread with its own indicator, its callbacks then on
 * the UI thread. checkCanceled reads the indicator of the task running on this thread.
 */
public class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private static final ThreadLocal<ProgressIndicator> CURRENT = new ThreadLocal<>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public static void checkCanceled() {
        ProgressIndicator i = CURRENT.get();
        if (i != null) {
            i.checkCanceled();
        }
    }

    public ProgressIndicator getProgressIndicator() {
        return CURRENT.get();
    }

    /**
     * Every task runs on a pooled thread with an EmptyProgressIndicator that nobody sees, where
     * IntelliJ shows background tasks in the status bar and runs modal ones under a progress
     * dialog.
     */
    public void run(Task task) {
        ProgressIndicator indicator = new EmptyProgressIndicator();
        AppExecutorUtil.getAppExecutorService().execute(() -> {
            Throwable error = null;
            CURRENT.set(indicator);
            try {
                task.run(indicator);
            } catch (Throwable t) {
                error = t;
            } finally {
                CURRENT.remove();
            }
            Throwable failure = error;
            ApplicationManager.getApplication().invokeLater(() -> {
                try {
                    if (failure instanceof ProcessCanceledException || indicator.isCanceled()) {
                        task.onCancel();
                    } else if (failure != null) {
                        task.onThrowable(failure);
                    } else {
                        task.onSuccess();
                    }
                } finally {
                    task.onFinished();
                }
            });
        });
    }
}
