// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.ActionUpdateThread.
package com.intellij.openapi.actionSystem;

/** The thread an action's update runs on. */
public enum ActionUpdateThread {
    BGT, EDT
}
