/*
 * Builds a one-level dependency diagram: the class extracted from the element is the centre
 * vertex, and each dependency from JavaClassNodeUtil.parseDependencies becomes a vertex linked to
 * it.
 */
package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.graph.ClassNode;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.project.Project;

import java.util.List;

public class DependenciesDiagramBuilder extends AbstractDiagramBuilder {

    public DependenciesDiagramBuilder(Project project) {
        super(project);
    }

    @Override
    public void buildRelationModel(StackRoleReport report, RoledPsiElement rpe,RelationModel model) {
        ClassNode clazz = JavaClassNodeUtil.parseDependencies(report,rpe);

        if(clazz != null) {
            buildRelationModelInternal(clazz,model);
        }
    }

    protected void buildRelationModelInternal(ClassNode node, RelationModel model) {
        // Nodes already in the model are skipped, so a repeated call on the same model adds
        // nothing.
        if(model.getVertexes().contains(node)) {return;}

        List<ClassNode> deps = node.getDependencies();

        // A class with no dependencies adds no vertex, so the model stays empty and canShow
        // rejects it.
        if (deps.size() > 0) {
            model.addVertex(node);

            for (ClassNode dep : deps) {
                model.addVertex(dep);
                // The edge runs from the class to the dependency and carries the class node as its
                // value.
                model.addEdge(node, dep, node);
            }
        }
    }

    @Override
    public String title() {
        return "Dependencies diagram view";
    }

    @Override
    public String tip() {
        return "Dependencies diagram view window";
    }

    @Override
    public String eTitle() {
        return "Dependencies diagram";
    }

}
