// Stand-in for IntelliJ IDEA: com.intellij.ui.NewUiValue.
package com.intellij.ui;

/**
 * Whether the IDE's new UI is on. It is on unless the system property ide.experimental.ui is set
 * to false, so a run can choose.
 */
public final class NewUiValue {
    private NewUiValue() {
    }

    public static boolean isEnabled() {
        return Boolean.parseBoolean(System.getProperty("ide.experimental.ui", "true"));
    }
}
