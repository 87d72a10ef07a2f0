package com.obriro.elements.service.stack;

/**
 * StackContent moves WAIT to PROCESSING, then to DONE or FAILED. Cancellation and pending retries
 * go back to WAIT.
 */
public enum StackStatus {
    /**
     * Service not starting to stack
     */
    WAIT,
    /**
     * Service starting analyze of project
     */
    PROCESSING,
    /**
     * Processing need restart
     */
    NEED_RESTART,
    /**
     * Processing finish and no need restart
     */
    DONE,
    /**
     * Project stacking failed
     */
    FAILED
}
