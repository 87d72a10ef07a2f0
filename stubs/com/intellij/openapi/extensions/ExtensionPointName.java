// Stand-in for IntelliJ IDEA: com.intellij.openapi.extensions.ExtensionPointName.
package com.intellij.openapi.extensions;

import com.intellij.standin.StandInApplication;

import java.util.List;

/** Names an extension point; its extensions are those plugin.xml registers for it. */
public final class ExtensionPointName<T> {
    private final String name;

    public ExtensionPointName(String name) {
        this.name = name;
    }

    public static <T> ExtensionPointName<T> create(String name) {
        return new ExtensionPointName<>(name);
    }

    public String getName() {
        return name;
    }

    /** Throws when no loaded plugin declares the point, as the IDE does. */
    public List<T> getExtensionList() {
        return StandInApplication.getInstance().getExtensionList(name);
    }
}
