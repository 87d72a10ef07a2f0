/*
 * open is the path every helper shares: it makes a temp folder, opens it through StandInIde with a
 * callback that builds PSI into that folder, and waits in idle; report and line turn the stack
 * into comparable strings.
 */
package com.obriro.elements;

import com.intellij.standin.StandInApplication;
import com.intellij.standin.StandInIde;
import com.intellij.standin.StandInProject;
import com.obriro.elements.example.ElementsExample;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackService;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Opens projects through the stand-in IDE, with plugin.xml loaded as the start does: each project is
 * a new temporary folder whose PSI the test builds, and it is returned once the startup activities
 * have run and the stack scan is over.
 */
public final class StandInProjects {

    private StandInProjects() {
    }

    public static StandInIde ide() {
        return StandInIde.start();
    }

    public static StandInProject open(BiConsumer<StandInProject, File> psi) {
        try {
            // A new folder per call, so no two projects share files.
            File root = Files.createTempDirectory("elements").toFile();
            StandInProject project = ide().openProject(root, p -> psi.accept(p, root));
            // Without this wait, callers would read the project before the startup activities and
            // the scan are done.
            idle();
            return project;
        } catch (IOException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** The start's project: a Java, a Kotlin, two Python and a JavaScript file. */
    public static StandInProject openExample() {
        return open(ElementsExample::buildProject);
    }

    /** Waits until the pooled threads and the UI queue are idle. */
    public static void idle() {
        StandInApplication.getInstance().waitForIdle();
    }

    /** "file role name" of every element of the project's stack report. */
    public static Set<String> report(StandInProject project) {
        // Gathered into a Set, so duplicate lines merge and order is lost; tests check membership.
        return StackService.getInstance(project).stack().elements().stream()
                .map(StandInProjects::line)
                .collect(Collectors.toSet());
    }

    public static String line(RoledPsiElement e) {
        // For example "Book.java JPA/IdFieldAnnotation id": file name, role and name, separated by
        // single spaces.
        return e.psi().getContainingFile().getName() + " " + e.role() + " " + e.name();
    }
}
