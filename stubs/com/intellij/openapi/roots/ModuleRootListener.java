// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ModuleRootListener.
package com.intellij.openapi.roots;

/** Hears of root changes on the project bus (ProjectTopics.PROJECT_ROOTS). */
public interface ModuleRootListener {
    default void beforeRootsChange(ModuleRootEvent event) {
    }

    default void rootsChanged(ModuleRootEvent event) {
    }
}
