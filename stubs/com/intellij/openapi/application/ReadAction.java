// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.ReadAction.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

import java.util.concurrent.Callable;

/** Runs code that reads PSI. The stand-in's PSI is read freely, so the code runs at once on this thread. */
public abstract class ReadAction {

    public static <E extends Throwable> void run(ThrowableRunnable<E> action) throws E {
        action.run();
    }

    public static <T> T compute(Computable<T> action) {
        return action.compute();
    }

    public static <T> NonBlockingReadAction<T> nonBlocking(Callable<? extends T> task) {
        return new NonBlockingReadAction<>(task);
    }

    /** Code run by ReadAction.run. */
    public interface ThrowableRunnable<E extends Throwable> {
        void run() throws E;
    }
}
