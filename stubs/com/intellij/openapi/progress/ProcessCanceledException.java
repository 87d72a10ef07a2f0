// Stand-in for IntelliJ IDEA: com.intellij.openapi.progress.ProcessCanceledException.
package com.intellij.openapi.progress;

/** Thrown to stop work whose indicator was canceled. */
public class ProcessCanceledException extends RuntimeException {
}
