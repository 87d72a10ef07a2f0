// Stand-in for IntelliJ IDEA: com.intellij.openapi.project.DumbAware.
package com.intellij.openapi.project;

/** Marks what may run while indexes are built. */
public interface DumbAware {
}
