// Stand-in for IntelliJ IDEA: com.intellij.openapi.module.ModuleManager.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A project's modules. */
public class ModuleManager {
    private final List<Module> modules = new CopyOnWriteArrayList<>();

    public static ModuleManager getInstance(Project project) {
        return project.getService(ModuleManager.class);
    }

    /** Adds a module to the project (the stand-in's way to set a project up). */
    public void addModule(Module module) {
        modules.add(module);
    }

    public Module[] getModules() {
        return modules.toArray(new Module[0]);
    }
}
