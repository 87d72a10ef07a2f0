// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.NonBlockingReadAction.
package com.intellij.openapi.application;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.util.concurrency.AppExecutorUtil;

import org.jetbrains.concurrency.AsyncPromise;
import org.jetbrains.concurrency.CancellablePromise;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * A read computation run on an executor or synchronously. It is dropped when an expiry condition
 * holds; a later submission with the same coalescing key makes an earlier one expire.
 */
public final class NonBlockingReadAction<T> {
    private static final Map<Object, Object> LATEST = new ConcurrentHashMap<>();

    private final Callable<? extends T> task;
    private BooleanSupplier expired = () -> false;
    private Consumer<? super T> uiConsumer;
    private Object coalesceKey;

    NonBlockingReadAction(Callable<? extends T> task) {
        this.task = task;
    }

    /** The stand-in never indexes, so it is always smart. */
    public NonBlockingReadAction<T> inSmartMode(Project project) {
        // These builder methods change this object and return it, while IntelliJ returns a new
        // action and leaves the receiver unchanged.
        BooleanSupplier before = expired;
        expired = () -> before.getAsBoolean() || project.isDisposed();
        return this;
    }

    public NonBlockingReadAction<T> expireWhen(BooleanSupplier condition) {
        BooleanSupplier before = expired;
        expired = () -> before.getAsBoolean() || condition.getAsBoolean();
        return this;
    }

    public NonBlockingReadAction<T> expireWith(com.intellij.openapi.Disposable parent) {
        return expireWhen(() -> Disposer.isDisposed(parent));
    }

    public NonBlockingReadAction<T> coalesceBy(Object... equality) {
        coalesceKey = java.util.List.of(equality);
        return this;
    }

    public NonBlockingReadAction<T> finishOnUiThread(ModalityState state, Consumer<? super T> consumer) {
        // The modality state is ignored here; IntelliJ runs the consumer only once that modality
        // allows.
        uiConsumer = consumer;
        return this;
    }

    /** Runs here and now; an expired action gives null. */
    public T executeSynchronously() {
        if (expired.getAsBoolean()) {
            return null;
        }
        try {
            return task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public CancellablePromise<T> submit(Executor executor) {
        AsyncPromise<T> promise = new AsyncPromise<>();
        Object token = new Object();
        if (coalesceKey != null) {
            LATEST.put(coalesceKey, token);
        }
        BooleanSupplier superseded = () -> coalesceKey != null && LATEST.get(coalesceKey) != token;
        executor.execute(() -> {
            try {
                if (expired.getAsBoolean() || superseded.getAsBoolean()) {
                    promise.cancel();
                    return;
                }
                // The task runs without a read lock and is never restarted when a write begins,
                // unlike IntelliJ, which cancels and reruns it.
                T result = task.call();
                if (uiConsumer == null) {
                    promise.setResult(result);
                    return;
                }
                ApplicationManager.getApplication().invokeLater(() -> {
                    if (expired.getAsBoolean() || superseded.getAsBoolean()) {
                        promise.cancel();
                        return;
                    }
                    try {
                        uiConsumer.accept(result);
                        promise.setResult(result);
                    } catch (Throwable t) {
                        promise.setError(t);
                    }
                });
            } catch (Throwable t) {
                promise.setError(t);
            }
        });
        return promise;
    }

    /** Submits to the application's pool. */
    public CancellablePromise<T> submit() {
        return submit(AppExecutorUtil.getAppExecutorService());
    }
}
