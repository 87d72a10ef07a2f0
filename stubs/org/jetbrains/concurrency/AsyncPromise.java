// Stand-in for IntelliJ IDEA: org.jetbrains.concurrency.AsyncPromise.
package org.jetbrains.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A promise completed once by setResult, setError or cancel; late handlers run at once. */
public class AsyncPromise<T> implements CancellablePromise<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private boolean failed;
    private T result;
    private Throwable error;

    public void setResult(T value) {
        complete(value, null, false);
    }

    public void setError(Throwable t) {
        complete(null, t, true);
    }

    @Override
    public boolean cancel() {
        // Cancelling leaves error null, so onError handlers never run in this stub, unlike
        // IntelliJ's AsyncPromise, whose onError handlers receive a CancellationException when the
        // promise is cancelled.
        return complete(null, null, true);
    }

    private boolean complete(T value, Throwable t, boolean fail) {
        List<Runnable> run;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            failed = fail;
            result = value;
            error = t;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
        return true;
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public CancellablePromise<T> onSuccess(Consumer<? super T> handler) {
        whenDone(() -> {
            if (!failed) {
                handler.accept(result);
            }
        });
        return this;
    }

    @Override
    public CancellablePromise<T> onError(Consumer<? super Throwable> handler) {
        whenDone(() -> {
            if (error != null) {
                handler.accept(error);
            }
        });
        return this;
    }

    @Override
    public CancellablePromise<T> onProcessed(Consumer<? super T> handler) {
        whenDone(() -> handler.accept(result));
        return this;
    }
}
