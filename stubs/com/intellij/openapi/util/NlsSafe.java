// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.NlsSafe.
package com.intellij.openapi.util;

/** Marks a string that needs no translation. */
public @interface NlsSafe {
}
