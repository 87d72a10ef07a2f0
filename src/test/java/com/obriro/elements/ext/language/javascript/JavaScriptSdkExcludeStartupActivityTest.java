package com.obriro.elements.ext.language.javascript;

import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * At project open the JavaScript startup activity excludes node_modules and the other package
 * folders that hold packages, but not empty ones nor those inside build output folders.
 */
class JavaScriptSdkExcludeStartupActivityTest {

    @Test
    void packageFoldersAreExcluded() {
        StandInProject project = StandInProjects.open((p, root) -> {
            touch(root, "web/node_modules/react/package.json");
            touch(root, "bower_components/jquery/bower.json");
            touch(root, ".yarn/cache/react.zip");
            touch(root, "dist/node_modules/react/package.json");
            touch(root, "lib/node_modules/readme.txt");
        });
        String base = project.getBaseDir().getUrl();

        assertEquals(Set.of(base + "/web/node_modules", base + "/bower_components", base + "/.yarn"),
                Arrays.stream(ModuleRootManager.getInstance(ModuleManager.getInstance(project).getModules()[0])
                        .getContentEntries()[0].getExcludeFolders()).map(ExcludeFolder::getUrl).collect(Collectors.toSet()));
    }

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
