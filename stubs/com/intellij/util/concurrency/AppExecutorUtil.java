// Stand-in for IntelliJ IDEA: com.intellij.util.concurrency.AppExecutorUtil.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The application's pooled threads (daemon threads, so they never keep a run alive). */
public final class AppExecutorUtil {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ThreadFactory FACTORY = r -> {
        Thread t = new Thread(r, "ApplicationImpl pooled thread " + COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    };
    private static final ThreadPoolExecutor POOL =
            new ThreadPoolExecutor(8, 8, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), FACTORY);
    /**
     * Scheduled tasks run on this single thread itself, so a long task delays every later one.
     * IntelliJ's scheduled executor only times tasks on its delay thread and runs them on the
     * application pool.
     */
    private static final ScheduledThreadPoolExecutor SCHEDULED = new ScheduledThreadPoolExecutor(1, FACTORY);

    static {
        POOL.allowCoreThreadTimeOut(true);
    }

    private AppExecutorUtil() {
    }

    public static ExecutorService getAppExecutorService() {
        return POOL;
    }

    public static ScheduledExecutorService getAppScheduledExecutorService() {
        return SCHEDULED;
    }

    /** True when no pooled or scheduled work is queued or running. */
    public static boolean isIdle() {
        return POOL.getActiveCount() == 0 && POOL.getQueue().isEmpty()
                && SCHEDULED.getActiveCount() == 0 && SCHEDULED.getQueue().isEmpty();
    }
}
