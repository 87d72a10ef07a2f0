// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.NlsActions.
package com.intellij.openapi.util;

/** Type annotations for the texts of actions. */
public final class NlsActions {
    private NlsActions() {
    }

    public @interface ActionDescription {
    }
}
