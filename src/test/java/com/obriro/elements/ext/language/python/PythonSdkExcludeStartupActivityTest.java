/*
 * Checks that opening a project excludes its virtualenv folders and the project SDK's
 * site-packages from the first module's first content entry, and that a plain folder named env
 * stays included. It also checks that the project's own elements are still stacked, and that a
 * folder the user un-excludes is not excluded again when the roots change. The project's files and
 * SDK are set up in the open callback, and the exclude folders are read back as a set of URLs. The
 * second half commits a modifiable root model and waits for idle before it checks again.
 */
package com.obriro.elements.ext.language.python;

import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.roots.ContentEntry;
import com.intellij.openapi.roots.ExcludeFolder;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.ProjectRootManager;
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
 * At project open the Python startup activity excludes the project's virtualenv folders and the
 * project SDK's site-packages, and leaves alone a folder the user has un-excluded; the project's
 * own elements stay stacked.
 */
class PythonSdkExcludeStartupActivityTest {

    @Test
    void venvFoldersAndSitePackagesAreExcludedUntilTheUserRestoresOne() {
        StandInProject project = StandInProjects.open((p, root) -> {
            ElementsExample.buildProject(p, root);
            // .venv holds a pyvenv.cfg and tools/venv holds bin/python, while env holds only a
            // text file; the expected set below shows that only the first two count as
            // virtualenvs.
            touch(root, ".venv/pyvenv.cfg");
            touch(root, "tools/venv/bin/python");
            touch(root, "env/notes.txt");
            touch(root, "interp/lib/python3.11/site-packages/six.py");
            // The SDK's home is root/interp, so its lib/python3.11/site-packages is the third
            // folder expected to be excluded.
            ProjectRootManager.getInstance(p).setProjectSdk(new Sdk() {
                @Override
                public String getName() {
                    return "Python 3.11";
                }

                @Override
                public String getHomePath() {
                    return new File(root, "interp").getPath();
                }
            });
        });
        // The example project is expected to have one module, and its first content entry carries
        // the excludes.
        ModuleRootManager roots = ModuleRootManager.getInstance(ModuleManager.getInstance(project).getModules()[0]);
        // Exclude folders are reported as URLs, so each expected path is built on the base
        // directory's URL, not on a file path.
        String base = project.getBaseDir().getUrl();

        // Comparing sets ignores order but fails on any extra exclude, so this also proves env was
        // left alone.
        assertEquals(Set.of(base + "/.venv", base + "/tools/venv", base + "/interp/lib/python3.11/site-packages"),
                excluded(roots.getContentEntries()[0]));
        // The excludes, committed while the plug-in starts, leave the project's own elements stacked.
        assertTrue(StandInProjects.report(project).containsAll(Set.of("app.py PYTHON_FLASK/FlaskRoute route(index)",
                "BookController.java SPRING_FRAMEWORK/GetMappingMethodAnnotation list")));

        // The user un-excludes .venv; the roots change runs the activity again.
        ModifiableRootModel model = roots.getModifiableModel();
        // The URL must match the stored exclude exactly for the removal to take effect.
        model.getContentEntries()[0].removeExcludeFolder(base + "/.venv");
        model.commit();
        // The commit changes the roots, and waiting for idle lets the rerun of the activity finish
        // before the assertion reads the entry.
        StandInProjects.idle();

        // .venv is absent here, so the rerun respected the user's choice instead of adding the
        // folder back.
        assertEquals(Set.of(base + "/tools/venv", base + "/interp/lib/python3.11/site-packages"),
                excluded(roots.getContentEntries()[0]));
    }

    /**
     * Returns the URLs as a set, so duplicate excludes collapse into one entry.
     */
    private static Set<String> excluded(ContentEntry entry) {
        return Arrays.stream(entry.getExcludeFolders()).map(ExcludeFolder::getUrl).collect(Collectors.toSet());
    }

    /**
     * Creates any missing parent folders, then writes an empty file. The IOException is rethrown
     * unchecked so the helper can be called inside the open lambda.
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
