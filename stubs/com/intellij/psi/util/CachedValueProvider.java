// Stand-in for IntelliJ IDEA: com.intellij.psi.util.CachedValueProvider.
package com.intellij.psi.util;

import java.util.Collection;

/** Computes a cached value together with what it depends on. */
@FunctionalInterface
public interface CachedValueProvider<T> {
    Result<T> compute();

    /**
     * A value and its dependencies: ModificationTrackers, PsiModificationTracker.MODIFICATION_COUNT,
     * PSI elements (their file's changes and their validity) or other objects with a modification
     * stamp (e.g. VirtualFiles).
     */
    class Result<T> {
        private final T value;
        private final Object[] dependencies;

        public Result(T value, Object... dependencies) {
            this.value = value;
            this.dependencies = dependencies;
        }

        public static <T> Result<T> create(T value, Object... dependencies) {
            return new Result<>(value, dependencies);
        }

        public static <T> Result<T> create(T value, Collection<?> dependencies) {
            return new Result<>(value, dependencies.toArray());
        }

        public T getValue() {
            return value;
        }

        public Object[] getDependencyItems() {
            return dependencies;
        }
    }
}
