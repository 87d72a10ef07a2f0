// Stand-in for IntelliJ IDEA: com.intellij.openapi.module.ModuleType.
package com.intellij.openapi.module;

import com.intellij.standin.StandInModule;

/** The kind of a module (Java, web, Python, ...). */
public class ModuleType<T> {
    private final String id;

    protected ModuleType(String id) {
        this.id = id;
    }

    public static ModuleType<?> get(Module module) {
        // Only a StandInModule works here; any other Module throws ClassCastException.
        return ((StandInModule) module).getModuleType();
    }

    public String getId() {
        return id;
    }
}
