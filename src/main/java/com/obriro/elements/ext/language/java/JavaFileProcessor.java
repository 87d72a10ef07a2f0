/*
 * Supplies the Java sources and elements that the element service indexes. include lists the
 * source roots of Java-type modules, and accept keeps files with the java extension. elements
 * turns a file into its top-level classes, each followed by its fields, methods and the method
 * calls inside method bodies. The single-element overload reuses the same class walk to give only
 * a class's members.
 */
package com.obriro.elements.ext.language.java;

import com.obriro.elements.ext.language.AbstractUATFileProcessor;
import com.obriro.elements.psi.ModuleUtils;
import com.intellij.openapi.module.JavaModuleType;
import com.intellij.openapi.module.ModuleType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiCodeBlock;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiMethodCallExpression;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class JavaFileProcessor extends AbstractUATFileProcessor {

    @Override
    public boolean accept(VirtualFile file) {
        return Objects.equals(file.getExtension(), "java");
    }

    @Override
    public List<VirtualFile> include(Project p) {
        // Roots come from each module's order entries followed recursively, skipping SDK and
        // libraries; toList keeps repeats, so a root reached from several modules appears once per
        // path.
        return ModuleUtils.allModules(p)
                .stream()
                .filter(module -> {
                    //java only
                    ModuleType<?> moduleType = ModuleType.get(module);
                    return moduleType instanceof JavaModuleType;
                })
                .flatMap(module ->  Arrays.stream(
                        // source roots of the module and its dependencies, without SDK and libraries
                        ModuleRootManager.getInstance(module)
                                .orderEntries().recursively().withoutSdk()
                                .withoutLibraries().sources().usingCache()
                                .getRoots()
                )).toList();
    }

    @Override
    public List<PsiElement> elements(VirtualFile file, PsiManager manager) {
        List<PsiElement> elements = new ArrayList<>();
        PsiFile pf = manager.findFile(file);
        if (pf != null) {
            // Only direct children of the file are checked, so nested classes are not walked as
            // classes of their own.
            List.of(pf.getChildren()).forEach(c -> {
                if (c instanceof PsiClass pc) {
                    elements.addAll(elements(pc));
                }
            });
        } else {
            // With no PSI file for it, the file is reported on standard output and contributes an
            // empty list.
            System.out.println("Can not access file " + file);
        }

        return elements;
    }

    /**
     * The elements of an added class, without the class itself; other elements give none.
     */
    @Override
    public Set<PsiElement> elements(PsiElement pe) {
        Set<PsiElement> subElements = new HashSet<>();
        if (pe instanceof PsiClass pc) {
            subElements.addAll(elements(pc));
        }
        // The class heads the list built by elements(PsiClass), so it is removed to leave only its
        // members.
        subElements.remove(pe);
        return subElements;
    }

    /**
     * The order is the class, then its fields, then each method followed by the calls collected
     * from its code block; calls outside a method body, such as in field initializers, are not
     * gathered.
     */
    protected List<PsiElement> elements(PsiClass pc) {
        List<PsiElement> elements = new ArrayList<>();
        elements.add(pc);
        elements.addAll(List.of(pc.getFields()));
        List.of(pc.getMethods()).forEach(pm -> {
            elements.add(pm);
            List.of(pm.getChildren()).forEach(pch -> {
                PsiElement[] mc = null;
                if (pch instanceof PsiCodeBlock pcb){
                    mc = PsiTreeUtil.collectElements(pcb, element ->
                            element instanceof PsiMethodCallExpression);
                }
                if (mc != null) elements.addAll(List.of(mc));
            });
        });
        return elements;
    }
}
