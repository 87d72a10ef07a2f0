// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.ThrowableComputable.
package com.intellij.openapi.util;

/** Computes a value and may throw E. */
public interface ThrowableComputable<T, E extends Throwable> {
    T compute() throws E;
}
