/*
 * Three change states: ACTUAL, PROCESSING and SKIPPED.
 */
package com.obriro.elements.service.stack;

public enum ChangeStatus {
    ACTUAL,
    PROCESSING,
    SKIPPED
}
