// Part of the IntelliJ IDEA stand-in: a module of a project.
package com.intellij.standin;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/** A module of one module type; its roots are kept by its ModuleRootManager. */
public final class StandInModule extends ComponentContainer implements Module {
    private final String name;
    private final Project project;
    private final ModuleType<?> type;

    public StandInModule(String name, Project project, ModuleType<?> type) {
        this.name = name;
        this.project = project;
        this.type = type;
        registerService("com.intellij.openapi.roots.ModuleRootManager", "com.intellij.openapi.roots.ModuleRootManager");
    }

    @Override
    protected Object[] constructorArguments() {
        return new Object[]{this};
    }

    public ModuleType<?> getModuleType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public VirtualFile getModuleFile() {
        // Always null here, whereas an IntelliJ IDEA module stored in an .iml file gives that
        // file.
        return null;
    }
}
