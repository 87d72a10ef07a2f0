// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.Computable.
package com.intellij.openapi.util;

/** Computes a value. */
public interface Computable<T> {
    T compute();
}
