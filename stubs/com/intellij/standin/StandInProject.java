// Part of the IntelliJ IDEA stand-in: an open project over a folder.
package com.intellij.standin;

import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;
import java.util.List;

/** A project: a name, a folder (none for the default project) and its services. */
public final class StandInProject extends ComponentContainer implements Project {
    private static final List<String> PLATFORM_SERVICES = List.of(
            "com.intellij.openapi.fileEditor.FileEditorManager", "com.intellij.openapi.project.DumbService",
            "com.intellij.openapi.module.ModuleManager", "com.intellij.openapi.roots.ProjectRootManager",
            "com.intellij.openapi.roots.ProjectRootModificationTracker", "com.intellij.psi.PsiManager",
            "com.intellij.psi.PsiDocumentManager", "com.intellij.codeInsight.daemon.DaemonCodeAnalyzer",
            "com.intellij.psi.util.PsiModificationTracker", "com.intellij.psi.util.CachedValuesManager");

    private final String name;
    private final File dir;

    StandInProject(String name, File dir) {
        this.name = name;
        this.dir = dir;
        PLATFORM_SERVICES.forEach(s -> registerService(s, s));
        registerService("com.intellij.openapi.wm.ToolWindowManager", "com.intellij.openapi.wm.impl.ToolWindowManagerImpl");
        StandInApplication.getInstance().projectServices().forEach(this::registerService);
    }

    @Override
    protected Object[] constructorArguments() {
        return new Object[]{this};
    }

    /** Adds a module to this project (the stand-in's set-up). */
    public StandInModule addModule(StandInModule module) {
        ModuleManager.getInstance(this).addModule(module);
        return module;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBasePath() {
        return dir == null ? null : dir.getAbsolutePath().replace(File.separatorChar, '/');
    }

    @Override
    public VirtualFile getBaseDir() {
        return dir == null ? null : LocalFileSystem.getInstance().findFileByIoFile(dir);
    }

    /** The project's .idea/misc.xml, as for a folder-based project. */
    @Override
    public VirtualFile getProjectFile() {
        return dir == null ? null : LocalFileSystem.getInstance().findFileByIoFile(new File(dir, ".idea/misc.xml"));
    }

    @Override
    public boolean isDefault() {
        return dir == null;
    }

    @Override
    public void dispose() {
        super.dispose();
        StandInApplication.getInstance().closed(this);
    }

    @Override
    public String toString() {
        return "Project '" + name + "'";
    }
}
