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
     * One shared instance is kept. It is replaced whenever a call passes a project other than
     * the one it was created with, so the returned instance always belongs to the given project.
     */
    public static DiagramBuilderFactory getInstance(@NotNull Project project) {
        DiagramBuilderFactory current = instance;
        if (current == null || current.project != project) {
            synchronized (DiagramBuilderFactory.class) {
                current = new DiagramBuilderFactory(project);
                instance = current;
            }
        }
        return current;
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
