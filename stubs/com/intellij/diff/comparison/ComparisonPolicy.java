// Stand-in for IntelliJ IDEA: com.intellij.diff.comparison.ComparisonPolicy.
package com.intellij.diff.comparison;

/** How lines are compared: exactly, without leading and trailing whitespace, or without any whitespace. */
public enum ComparisonPolicy {
    DEFAULT, TRIM_WHITESPACES, IGNORE_WHITESPACES
}
