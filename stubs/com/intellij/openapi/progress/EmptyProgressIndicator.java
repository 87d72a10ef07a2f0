// Stand-in for IntelliJ IDEA: com.intellij.openapi.progress.EmptyProgressIndicator.
package com.intellij.openapi.progress;

/** An indicator that nobody shows. */
public class EmptyProgressIndicator extends ProgressIndicator {
}
