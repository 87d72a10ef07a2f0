// Stand-in for IntelliJ IDEA: com.intellij.openapi.diagnostic.Logger, writing to standard error.
package com.intellij.openapi.diagnostic;

/** A named logger. */
public class Logger {
    private final String name;

    private Logger(String name) {
        this.name = name;
    }

    public static Logger getInstance(Class<?> cl) {
        return new Logger(cl.getName());
    }

    public void info(String message) {
        System.err.println("INFO " + name + ": " + message);
    }

    public void warn(String message) {
        System.err.println("WARN " + name + ": " + message);
    }

    public void warn(String message, Throwable t) {
        warn(message);
        t.printStackTrace();
    }

    public void error(String message, Throwable t) {
        System.err.println("ERROR " + name + ": " + message);
        t.printStackTrace();
    }

    /**
     * Debug messages are always dropped here; IntelliJ logs them when debug is enabled.
     */
    public void debug(String message) {
    }
}
