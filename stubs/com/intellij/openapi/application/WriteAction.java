// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.WriteAction.
package com.intellij.openapi.application;

import com.intellij.openapi.util.ThrowableComputable;

/** Runs code that changes PSI or the model, at once on this thread. */
public abstract class WriteAction {

    public static <E extends Throwable> void run(ReadAction.ThrowableRunnable<E> action) throws E {
        // Runs without a write lock or thread check, unlike IntelliJ.
        action.run();
    }

    public static <T, E extends Throwable> T compute(ThrowableComputable<T, E> action) throws E {
        return action.compute();
    }
}
