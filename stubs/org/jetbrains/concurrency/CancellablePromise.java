// Stand-in for IntelliJ IDEA: org.jetbrains.concurrency.CancellablePromise.
package org.jetbrains.concurrency;

import java.util.function.Consumer;

/** The outcome of submitted work, with callbacks for success, error and either. */
public interface CancellablePromise<T> {
    CancellablePromise<T> onSuccess(Consumer<? super T> handler);

    CancellablePromise<T> onError(Consumer<? super Throwable> handler);

    CancellablePromise<T> onProcessed(Consumer<? super T> handler);

    boolean cancel();

    boolean isDone();
}
