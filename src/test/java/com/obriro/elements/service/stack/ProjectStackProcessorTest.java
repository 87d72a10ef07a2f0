/*
 * Builds a project whose Python files lie in a nested root, in a sibling root sharing the main
 * root's path as a prefix, in an excluded folder, in a folder whose name starts like the excluded
 * one, and in one oversized file, then checks which Django models the finished scan found.
 * Django's Model is first built as library modules so that each file's models.Model base resolves.
 * model writes one such subclass per file; dir turns a File into a VirtualFile for configuring
 * roots.
 */
package com.obriro.elements.service.stack;

import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.standin.StandInModule;
import com.intellij.standin.StandInProject;
import com.jetbrains.python.PythonModuleTypeBase;
import com.jetbrains.python.psi.impl.PyPsiBuilder;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.psi.RoledPsiElement;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The project scan walks each folder once however the processors' roots nest, and skips excluded
 * folders and files too large for code insight.
 */
class ProjectStackProcessorTest {

    @Test
    void nestedRootsAreWalkedOnceAndExcludedFoldersAndLargeFilesAreSkipped() {
        StandInProject project = StandInProjects.open((p, root) -> {
            PyPsiBuilder.module(p, "django.db.models.base").clazz("Model", List.of(), c -> c.text("pass")).buildLibrary();
            PyPsiBuilder.module(p, "django.db.models").fromImport("django.db.models.base", "Model").buildLibrary();
            PyPsiBuilder.module(p, "django.db").fromImport("django.db", "models").buildLibrary();
            // The sibling's path is the root path plus -py, so comparing path strings by prefix
            // alone would place it under root.
            File sibling = new File(root.getPath() + "-py");
            model(p, new File(root, "py/nested.py"), "Nested");
            model(p, new File(sibling, "sibling.py"), "Sibling");
            model(p, new File(root, "gen/generated.py"), "Generated");
            // gen-src begins with the excluded folder's name gen, so Kept shows that exclusion
            // matches whole folders.
            model(p, new File(root, "gen-src/kept.py"), "Kept");
            model(p, new File(root, "huge.py"), "Huge");
            try {
                // Appends 2600 * 1024 characters, about 2.5 MB, so huge.py exceeds the code
                // insight size limit and Huge is missing from the result.
                Files.writeString(new File(root, "huge.py").toPath(), "#".repeat(2600 * 1024), StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // A Python module whose roots lie inside the Java module's root and beside it, sharing
            // its path as a prefix.
            StandInModule py = p.addModule(new StandInModule("py", p, new PythonModuleTypeBase<>()));
            // py's first root lies inside the first module's content root, so nested.py is
            // reachable through both modules and must still be listed once.
            ModuleRootManager.getInstance(py).addContentEntry(dir(new File(root, "py")));
            ModuleRootManager.getInstance(py).addContentEntry(dir(sibling));
            // gen is excluded on the first content entry of the first module, so Generated must
            // not be found.
            ModuleRootManager.getInstance(ModuleManager.getInstance(p).getModules()[0])
                    .getContentEntries()[0].addExcludeFolder(dir(new File(root, "gen")));
        });

        assertEquals(StackStatus.DONE, StackService.getInstance(project).status());
        assertEquals(List.of("Kept", "Nested", "Sibling"),
                StackService.getInstance(project).stack().getByRole("PYTHON_DJANGO/DjangoModel").stream()
                        .map(RoledPsiElement::name).sorted().toList());
    }

    private static void model(StandInProject p, File file, String name) {
        PyPsiBuilder.module(p, null).fromImport("django.db", "models")
                .clazz(name, List.of("models.Model"), c -> c.text("pass"))
                .write(file);
    }

    private static VirtualFile dir(File file) {
        return LocalFileSystem.getInstance().findFileByIoFile(file);
    }
}
