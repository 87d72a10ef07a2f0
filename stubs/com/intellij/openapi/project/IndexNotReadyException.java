// Stand-in for IntelliJ IDEA: com.intellij.openapi.project.IndexNotReadyException.
package com.intellij.openapi.project;

/** Thrown by index reads while indexes are built; the stand-in never builds any. */
public class IndexNotReadyException extends RuntimeException {
}
