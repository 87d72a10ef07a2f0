// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.WriteIntentReadAction.
package com.intellij.openapi.application;

import com.intellij.openapi.util.ThrowableComputable;

/** Runs UI code that reads and may go on to write, at once on this thread. */
public final class WriteIntentReadAction {

    public static <E extends Throwable> void run(ReadAction.ThrowableRunnable<E> action) throws E {
        action.run();
    }

    public static <T, E extends Throwable> T compute(ThrowableComputable<T, E> action) throws E {
        return action.compute();
    }
}
