/*
 * Builds the example project plus five package-like files, then compares the exclude URLs of the
 * first module's first content entry with three expected folders, and checks that two known
 * elements still appear in the stack report.
 */
package com.obriro.elements.ext.language.javascript;

import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.example.ElementsExample;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * At project open the JavaScript startup activity excludes node_modules and the other package
 * folders that hold packages, but not empty ones nor those inside build output folders; the
 * project's own elements stay stacked.
 */
class JavaScriptSdkExcludeStartupActivityTest {

    @Test
    void packageFoldersAreExcluded() {
        StandInProject project = StandInProjects.open((p, root) -> {
            ElementsExample.buildProject(p, root);
            touch(root, "web/node_modules/react/package.json");
            touch(root, "bower_components/jquery/bower.json");
            touch(root, ".yarn/cache/react.zip");
            // dist counts as build output here, so this node_modules must stay out of the expected
            // set.
            touch(root, "dist/node_modules/react/package.json");
            // This node_modules holds a readme but no package, and it too is absent from the
            // expectation.
            touch(root, "lib/node_modules/readme.txt");
        });
        String base = project.getBaseDir().getUrl();

        // Compared as sets of URLs built from base, so order does not matter but any extra or
        // missing exclude fails.
        assertEquals(Set.of(base + "/web/node_modules", base + "/bower_components", base + "/.yarn"),
                Arrays.stream(ModuleRootManager.getInstance(ModuleManager.getInstance(project).getModules()[0])
                        .getContentEntries()[0].getExcludeFolders()).map(ExcludeFolder::getUrl).collect(Collectors.toSet()));
        // The excludes, committed while the plug-in starts, leave the project's own elements stacked.
        assertTrue(StandInProjects.report(project).containsAll(Set.of("Cart.js JS_REACT/UseState useState",
                "Book.java JPA/IdFieldAnnotation id")));
    }

    /**
     * Creates missing parents, then writes an empty file; the result of mkdirs is ignored, so a
     * failure shows up as the IOException from writeString.
     */
    private static void touch(File root, String path) {
        try {
            File f = new File(root, path);
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
