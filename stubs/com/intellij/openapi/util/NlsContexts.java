// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.NlsContexts.
package com.intellij.openapi.util;

/** Type annotations that say which kind of user-visible text a string is. */
public final class NlsContexts {
    private NlsContexts() {
    }

    public @interface ConfigurableName {
    }

    public @interface NotificationContent {
    }

    public @interface NotificationTitle {
    }

    public @interface PopupTitle {
    }

    public @interface ProgressTitle {
    }
}
