/*
 * Static helpers over the project's module list. They count qualifying source roots, collect
 * modules keeping one per name, and name the module that holds a PSI element.
 */
package com.obriro.elements.psi;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class ModuleUtils {

    /**
     * Counts source roots rather than modules, and includes test roots because getSourceRoots is
     * called with true. A root counts when it is a directory whose canonical path contains src but
     * neither target nor build. Example: /p/src/main/java counts, while /p/build/gen/src and
     * /p/rebuild/src do not, because both contain build.
     */
    public static int countModules(Project project) {
        int count = 0;
        Module[] allModules = ModuleManager.getInstance(project).getModules();
        for (Module module : allModules) {
            final VirtualFile[] sourceRoots = ModuleRootManager.getInstance(module).getSourceRoots(true);
            for (VirtualFile root : sourceRoots) {

                if (!root.isDirectory()) {
                    continue;
                }
                if (root.getCanonicalPath().contains("src") && !root.getCanonicalPath().contains("target") && !root.getCanonicalPath().contains("build")) {

                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * All modules in the project, with modules of the same name kept once
     *
     * @return set of modules
     */
    public static Set<Module> allModules(Project project) {
        Set<Module> modules = new HashSet<>();
        Map<String, Module> modulesByName = new HashMap<>();
        Module[] moduleArray = ModuleManager.getInstance(project).getModules();
        for (Module module : moduleArray) {
            // A later module with a name already seen replaces the earlier one, so the last one in
            // getModules order wins.
            modulesByName.put(module.getName(), module);
        }


        Set<Map.Entry<String, Module>> entries = modulesByName.entrySet();

        for (Map.Entry<String, Module> entry : entries) {
            modules.add(entry.getValue());
        }

        return modules;
    }

    public static String module(PsiElement element) {
        PsiFile file = element.getContainingFile();
        @Nullable Module module = ModuleUtil.findModuleForFile(file);
        // Returns an empty string, not null, when the file belongs to no module.
        return module != null ? module.getName() : "";
    }
}
