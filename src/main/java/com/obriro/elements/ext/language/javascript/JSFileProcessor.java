/*
 * Tells the element service which JavaScript files to scan and which PSI nodes in them to index.
 * include gathers the content roots of web-type modules, and exclude gathers the excluded
 * directories of every module. accept limits scanning to files whose extension is exactly "js".
 * elements walks every PSI node of a file recursively and then keeps only calls, functions,
 * properties, classes and fields.
 */
package com.obriro.elements.ext.language.javascript;

import com.obriro.elements.psi.ModuleUtils;
import com.obriro.elements.service.language.FileProcessor;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsClass;
import com.obriro.javascript.psi.js.JsField;
import com.obriro.javascript.psi.js.JsFunction;
import com.obriro.javascript.psi.js.JsProperty;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleType;
import com.intellij.openapi.module.WebModuleTypeBase;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ContentEntry;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class JSFileProcessor implements FileProcessor {
    @Override
    public List<VirtualFile> include(Project project) {
        // Modules of other types add no roots, so a project without web modules gives an empty
        // list.
        return ModuleUtils.allModules(project).stream()
                .filter(module -> {
                    ModuleType<?> moduleType = ModuleType.get(module);
                    return moduleType instanceof WebModuleTypeBase;
                }).flatMap(module -> {
                    ModuleRootManager rootManager = ModuleRootManager.getInstance(module);
                    return Arrays.stream(rootManager.getContentRoots());
                }).toList();
    }

    @Override
    public List<VirtualFile> exclude(Project project) {
        List<VirtualFile> vf = new ArrayList<>();
        try {
            // On a failure nothing is added, because the items are copied only after
            // getExcludedDir returns. The caller then gets an empty list.
            List<VirtualFile> excludedDirs = getExcludedDir(project);
            vf.addAll(excludedDirs);
        } catch (Exception e) {
            System.out.println("WARN:");
            e.printStackTrace();
        }
        return vf;
    }

    @NotNull
    private static List<VirtualFile> getExcludedDir(Project project) {
        List<VirtualFile> excludedDirs = new ArrayList<>();
        ModuleManager moduleManager = ModuleManager.getInstance(project);
        for (Module module : moduleManager.getModules()) {
            ModuleRootManager rootManager = ModuleRootManager.getInstance(module);

            for (ContentEntry entry : rootManager.getContentEntries()) {
                for (ExcludeFolder folder : entry.getExcludeFolders()) {
                    // Excluded folders whose file cannot be resolved, or that are not directories,
                    // are skipped.
                    if (folder.getFile() != null && folder.getFile().isDirectory()) {
                        excludedDirs.add(folder.getFile());
                    }
                }
            }
        }
        return excludedDirs;
    }

    @Override
    public boolean accept(VirtualFile file) {
        // The match is case-sensitive, and a file with no extension gives null, which never equals
        // "js".
        return Objects.equals(file.getExtension(), "js");
    }

    @Override
    public List<PsiElement> elements(VirtualFile file, PsiManager manager) {
        List<PsiElement> elements = new ArrayList<>();
        for (PsiElement psiElement : manager.findFile(file).getChildren()) {

            // The file node is added once per top-level child, but the filter below removes it
            // because a file is none of the kept kinds.
            elements.add(manager.findFile(file));
            Set<PsiElement> elementSet = explodeAllElements(psiElement);
            elements.addAll(elementSet);
        }
        // Nodes from the recursive walk arrive in HashSet order, so the order within each
        // top-level child is not fixed.
        elements = elements.stream().filter(JSFileProcessor::filterElements).collect(Collectors.toList());
        return elements;
    }

    private static boolean filterElements(PsiElement e) {
        return (e instanceof JsCallExpression) || (e instanceof JsFunction)
                || (e instanceof JsProperty)
                || (e instanceof JsClass)
                || (e instanceof JsField)
                ;
    }

   /**
    * The result holds the node itself and all nodes reached through getChildren at any depth. The
    * set drops repeats.
    */
   private Set<PsiElement> explodeAllElements(PsiElement psiElement) {
        Set<PsiElement> elementSet = new HashSet<>();
        elementSet.add(psiElement);
        // An exception while walking a subtree ends that level's loop. Nodes collected so far are
        // still returned.
        try {
            for (PsiElement childElement : psiElement.getChildren()) {
                elementSet.add(childElement);
                Set<PsiElement> subChild = explodeAllElements(childElement);
                elementSet.addAll(subChild) ;
            }
        } catch (Exception e) {
        }
        return elementSet;
    }
}
