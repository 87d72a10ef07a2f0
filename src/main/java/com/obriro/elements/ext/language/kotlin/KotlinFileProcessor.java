/*
 * Finds Kotlin source files and lists the declarations in them that should be collected. include
 * gathers the source roots of modules that have the Kotlin JVM runtime in scope, and accept keeps
 * files with the "kt" extension. elements(file) takes the file's direct children, expanding each
 * class into itself, its constructors and the properties and functions in its body.
 * elements(PsiElement) returns the same expansion without the class.
 */
package com.obriro.elements.ext.language.kotlin;

import com.obriro.elements.ext.language.AbstractUATFileProcessor;
import com.obriro.elements.psi.ModuleUtils;
import com.intellij.openapi.project.Project;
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

import org.jetbrains.kotlin.idea.configuration.ConfigureKotlinInProjectUtilsKt;
import org.jetbrains.kotlin.psi.KtClass;
import org.jetbrains.kotlin.psi.KtClassBody;
import org.jetbrains.kotlin.psi.KtConstructor;
import org.jetbrains.kotlin.psi.KtFunction;
import org.jetbrains.kotlin.psi.KtProperty;

public class KotlinFileProcessor extends AbstractUATFileProcessor {
    @Override
    public boolean accept(VirtualFile file) {
        // Objects.equals rejects a file with no extension instead of throwing; the match is
        // case-sensitive.
        return Objects.equals(file.getExtension(), "kt");
    }

    @Override
    public List<VirtualFile> include(Project p) {
        // Dependencies are followed recursively, but SDK and library roots are skipped, so only
        // project source roots are returned.
        return ModuleUtils.allModules(p).stream()
                .filter(ConfigureKotlinInProjectUtilsKt::hasKotlinJvmRuntimeInScope)
                .flatMap(module -> Arrays.stream(ModuleRootManager.getInstance(module)
                        .orderEntries().recursively().withoutSdk().withoutLibraries()
                        .sources().usingCache().getRoots()))
                .toList();
    }

    @Override
    public List<PsiElement> elements(VirtualFile file, PsiManager manager) {
        List<PsiElement> elements = new ArrayList<>();
        // requireNonNull throws when the manager has no PSI file for this virtual file. Object
        // declarations are not KtClass and are skipped.
        List.of(Objects.requireNonNull(manager.findFile(file)).getChildren()).forEach(child -> {
            if (child instanceof KtClass cls) {
                elements.addAll(elements(cls));
            } else if (child instanceof KtProperty) {
                elements.add(child);
            } else if (child instanceof KtFunction) {
                elements.add(child);
            }
        });
        return elements;
    }

    /**
     * The elements of an added class, without the class itself; other elements give none.
     */
    @Override
    public Set<PsiElement> elements(PsiElement pe) {
        // The HashSet drops duplicates, and remove takes out the class itself, which elements(cls)
        // always adds first.
        Set<PsiElement> subElements = new HashSet<>();
        if (pe instanceof KtClass cls) {
            subElements.addAll(elements(cls));
        }
        subElements.remove(pe);
        return subElements;
    }

    protected List<PsiElement> elements(KtClass cls) {
        List<PsiElement> elements = new ArrayList<>();

        // The class goes first so that callers see it ahead of its members.
        elements.add(cls);

        List.of(cls.getChildren()).forEach(child -> {
            if (child instanceof KtConstructor) {
                elements.add(child);
            } else if (child instanceof KtClassBody) {
                List.of(child.getChildren()).forEach(grandChild -> {
                    // Only properties and functions in the class body are added; nested classes
                    // and other body children are not expanded.
                    if (grandChild instanceof KtProperty || grandChild instanceof KtFunction) {
                        elements.add(grandChild);
                    }
                });
            }
        });

        return elements;
    }
}
