// Stand-in for IntelliJ IDEA: com.intellij.openapi.Disposable.
package com.intellij.openapi;

/** Something that releases what it holds when disposed. */
public interface Disposable {
    void dispose();
}
