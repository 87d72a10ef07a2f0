/*
 * Tells the indexing side which Python files and folders to scan and which PSI elements in them
 * matter. include gives the content roots of Python-type modules; exclude gathers virtual-env
 * folders, a .env folder, the SDK's site-packages and module exclude folders. accept admits .py,
 * .html and .tpl files. elements then returns the file plus, for .py files only, its descendants
 * filtered to calls, classes, functions, decorators, assignments, parenthesized expressions and
 * files.
 */
package com.obriro.elements.ext.language.python;

import com.obriro.elements.psi.ModuleUtils;
import com.obriro.elements.service.language.FileProcessor;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleType;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectUtil;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.roots.ContentEntry;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.jetbrains.python.PythonModuleTypeBase;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyParenthesizedExpression;
import com.jetbrains.python.psi.impl.PyClassImpl;
import com.jetbrains.python.sdk.PythonSdkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class PythonFileProcessor implements FileProcessor {


    @Override
    public List<VirtualFile> include(Project p) {

        // Modules of other types contribute nothing; each Python module adds all its content
        // roots, and since no distinct step runs, roots shared by modules appear more than once.
        return ModuleUtils.allModules(p).stream()
                .filter(module -> ModuleType.get(module) instanceof PythonModuleTypeBase)
                .flatMap(module -> Arrays.stream(ModuleRootManager.getInstance(module).getContentRoots()))
                .toList();
    }

    /**
     * Extensions treated as templates: elements returns only the file for these, without inner
     * elements.
     */
    private Set<String> templateExtension = Set.of("html", "tpl");


    @Override
    public List<VirtualFile> exclude(Project p) {

        List<VirtualFile> vf = new ArrayList<>();
        VirtualFile rootFolder = ProjectUtil.guessProjectDir(p);

        VirtualFile venvVf = rootFolder.findChild(".venv");
        if (venvVf != null) {
            vf.add(venvVf);
        }
        // strange, but true
        VirtualFile venvVf2 = rootFolder.findChild("venv");
        if (venvVf2 != null) {
            vf.add(venvVf2);
        }

        // hardcode god
        VirtualFile envVf = p.getProjectFile().getParent().getParent().findChild(".env");
        if (envVf != null) {
            vf.add(envVf);
        }

        // SDK failures are printed and skipped so the venv entries already collected are still
        // returned; a project without an SDK simply adds no site-packages.
        try {
            Sdk projectSdk = ProjectRootManager.getInstance(p).getProjectSdk();

            if (projectSdk != null) {

                VirtualFile virtualFile = PythonSdkUtil.getSitePackagesDirectory(projectSdk);
                if (virtualFile != null) {
                    vf.add(virtualFile);
                }
            }
        } catch (Exception e) {
            System.out.println("WARN:");
            e.printStackTrace();
        }

        // getExcludedDir builds its own list, so a failure while reading exclude folders adds none
        // of them.
        try {
            List<VirtualFile> excludedDirs = getExcludedDir(p);
            vf.addAll(excludedDirs);
        } catch (Exception e) {
            System.out.println("WARN:");
            e.printStackTrace();
        }

        return vf;

    }

    /**
     * Walks every module, not only Python ones, and keeps exclude folders whose file resolves to a
     * directory; folders whose file is null are dropped.
     */
    @NotNull
    private static List<VirtualFile> getExcludedDir(Project p) {
        // exclude by folder
        List<VirtualFile> excludedDirs = new ArrayList<>();
        ModuleManager moduleManager = ModuleManager.getInstance(p);
        for (Module module : moduleManager.getModules()) {
            ModuleRootManager rootManager = ModuleRootManager.getInstance(module);
            for (ContentEntry entry : rootManager.getContentEntries()) {
                for (ExcludeFolder excludeFolder : entry.getExcludeFolders()) {
                    if (excludeFolder.getFile() != null && excludeFolder.getFile().isDirectory()) {
                        excludedDirs.add(excludeFolder.getFile());
                    }
                }
            }
        }
        return excludedDirs;
    }


    @Override
    public boolean accept(VirtualFile file) {
        // Matching is case-sensitive through Objects.equals, so "PY" is rejected, and a file
        // without extension gives null and is rejected too.
        return Objects.equals(file.getExtension(), "py") || Objects.equals(file.getExtension(), "html") || Objects.equals(file.getExtension(), "tpl");
    }

    @Override
    public List<PsiElement> elements(VirtualFile file, PsiManager manager) {
        // get python file
        // get inner elements and grep only: PyCallExpression, PyFile, PyClassImpl, PyDecorator, PyAssignmentStatement, PyFunction, PyParenthesizedExpression
        List<PsiElement> el = new ArrayList<>();
        // The file element goes first; a template returns it unfiltered, while for a .py file it
        // survives filterElements as a PyFile.
        el.add(manager.findFile(file));
        // no need check further for templates
        if (file.getExtension() != null && templateExtension.contains(file.getExtension())) {
            return el;
        }

        // Each top-level child's subtree is collected on its own; the subtrees are disjoint, so
        // the list holds no duplicates, but order inside a subtree follows HashSet iteration
        // rather than source order.
        for (PsiElement psiElement : manager.findFile(file).getChildren()) {
            Set<PsiElement> pel = explodeAllElements(psiElement);
            el.addAll(pel);

        }
        el = el.stream()
                .filter(PythonFileProcessor::filterElements)
                .collect(Collectors.toList());
        return el;

    }

    @Override
    public Set<PsiElement> elements(PsiElement pe) {
        // Returns matching descendants of pe at any depth, then removes pe itself so an element
        // never lists itself; an empty set means nothing below it matched.
        Set<PsiElement> subElements = explodeAllElements(pe).stream()
                .filter(PythonFileProcessor::filterElements)
                .collect(Collectors.toSet());
        subElements.remove(pe);
        return subElements;
    }

    /**
     * The kinds kept as indexable elements; anything else, such as bare reference expressions, is
     * dropped.
     */
    private static boolean filterElements(PsiElement e) {
            return e instanceof PyCallExpression
                    || e instanceof PyFile
                    || e instanceof PyClassImpl
                    || e instanceof PyDecorator
                    || e instanceof PyAssignmentStatement
                    || e instanceof PyFunction
                    || e instanceof PyParenthesizedExpression
            ;
    }

    private Set<PsiElement> explodeAllElements(PsiElement psiElement) {
        // Recursively collects the element and all its descendants; honors cancellation
        ProgressManager.checkCanceled();

        Set<PsiElement> pel = new HashSet<>();
        pel.add(psiElement);
        for (PsiElement childElement : psiElement.getChildren()) {
            pel.add(childElement);
            Set<PsiElement> subChild = explodeAllElements(childElement);
            pel.addAll(subChild);
        }
        return pel;
    }

}
