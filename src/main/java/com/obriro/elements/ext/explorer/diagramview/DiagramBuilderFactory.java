package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

/**
 * Picks the diagram builder that matches an element's stack kind.
 */
public class DiagramBuilderFactory {
    private final Project project;
    private static DiagramBuilderFactory instance;

    private DiagramBuilderFactory(Project project) {
        this.project = project;
    }

    /**
     * One shared instance is kept. The project given on the first call is the one stored, and
     * later calls return that instance whatever project they pass.
     */
    public static DiagramBuilderFactory getInstance(@NotNull Project project) {
        if (instance == null) {
            synchronized (DiagramBuilderFactory.class) {
                instance = new DiagramBuilderFactory(project);
            }
        }
        return instance;
    }

    /**
     * 生成{@link IDiagramBuilder}实例.
     *
     * @param re {@link RoledPsiElement}
     * @return {@link IDiagramBuilder}
     */
    public IDiagramBuilder createBuilder(@NotNull RoledPsiElement re) {

        // Inheritance and implementation stacks get the inheritance diagram. Every other element
        // falls back to the dependency diagram.
        if (re.stack() instanceof AbstractUATInheritImplFrame || re.stack() instanceof AbstractUATInheritImplSolution) {
            return new InheritanceDiagramBuilder(project);
        }

        return new DependenciesDiagramBuilder(project);
    }
}
