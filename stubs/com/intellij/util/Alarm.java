// Stand-in for IntelliJ IDEA: com.intellij.util.Alarm.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs requests after a delay, on the Swing thread or a pooled one; dropped with its parent. */
public class Alarm implements Disposable {
    private final ThreadToUse thread;
    private final List<ScheduledFuture<?>> requests = new CopyOnWriteArrayList<>();
    private volatile boolean disposed;

    /** Where requests run. */
    public enum ThreadToUse {
        SWING_THREAD, POOLED_THREAD
    }

    public Alarm(ThreadToUse thread, Disposable parent) {
        this.thread = thread;
        Disposer.register(parent, this);
    }

    public void addRequest(Runnable request, int delayMillis) {
        if (disposed) {
            return;
        }
        // Swing requests go through the application's invokeAndWait, called from the one scheduler
        // thread. IntelliJ's Alarm hands a Swing request to the event dispatch thread without
        // holding up a shared scheduler thread.
        Runnable run = thread == ThreadToUse.SWING_THREAD
                ? () -> ApplicationManager.getApplication().invokeAndWait(request)
                : request;
        requests.add(AppExecutorUtil.getAppScheduledExecutorService().schedule(() -> {
            if (!disposed) {
                run.run();
            }
        }, delayMillis, TimeUnit.MILLISECONDS));
        requests.removeIf(ScheduledFuture::isDone);
    }

    /**
     * Returns nothing in this stub, whereas IntelliJ's Alarm returns how many requests it
     * cancelled.
     */
    public void cancelAllRequests() {
        requests.forEach(f -> f.cancel(false));
        requests.clear();
    }

    @Override
    public void dispose() {
        disposed = true;
        cancelAllRequests();
    }
}
