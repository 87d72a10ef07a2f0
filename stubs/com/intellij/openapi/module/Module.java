// Stand-in for IntelliJ IDEA: com.intellij.openapi.module.Module.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/** A module of a project: a named set of content and source roots of one module type. */
public interface Module {
    String getName();

    Project getProject();

    /** The module's .iml file, or null when it has none on disk. */
    VirtualFile getModuleFile();

    <T> T getService(Class<T> serviceClass);
}
