// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.ModificationTracker.
package com.intellij.openapi.util;

/** A counter that grows with each change of what it tracks. */
public interface ModificationTracker {
    long getModificationCount();
}
