// Stand-in for IntelliJ IDEA: com.intellij.openapi.options.ConfigurationException.
package com.intellij.openapi.options;

/** Settings that cannot be applied, with a message and a title for the user. */
public class ConfigurationException extends Exception {
    private final String title;

    public ConfigurationException(String message) {
        this(message, "Cannot Save Settings");
    }

    public ConfigurationException(String message, String title) {
        super(message);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
