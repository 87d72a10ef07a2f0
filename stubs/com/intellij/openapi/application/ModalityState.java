// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.ModalityState.
package com.intellij.openapi.application;

/** When a queued UI runnable may run; the stand-in has no modal dialogs blocking the queue, so all are alike. */
public class ModalityState {
    private static final ModalityState NON_MODAL = new ModalityState();

    public static ModalityState nonModal() {
        return NON_MODAL;
    }

    public static ModalityState defaultModalityState() {
        return NON_MODAL;
    }

    public static ModalityState current() {
        return NON_MODAL;
    }
}
