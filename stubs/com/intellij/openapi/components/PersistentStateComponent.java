// Stand-in for IntelliJ IDEA: com.intellij.openapi.components.PersistentStateComponent.
package com.intellij.openapi.components;

/** A component whose state the IDE saves and loads back. The stand-in keeps the state in memory. */
public interface PersistentStateComponent<T> {
    T getState();

    void loadState(T state);
}
