// Stand-in for IntelliJ IDEA: com.intellij.psi.util.CachedValue.
package com.intellij.psi.util;

/** A value computed by its provider and kept until one of its dependencies changes. */
public interface CachedValue<T> {
    T getValue();

    boolean hasUpToDateValue();

    CachedValueProvider<T> getValueProvider();
}
