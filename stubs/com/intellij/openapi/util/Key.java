// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.Key.
package com.intellij.openapi.util;

/** A typed key of user data; keys are compared by identity. */
public class Key<T> {
    private final String name;

    public Key(String name) {
        this.name = name;
    }

    public static <T> Key<T> create(String name) {
        return new Key<>(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
