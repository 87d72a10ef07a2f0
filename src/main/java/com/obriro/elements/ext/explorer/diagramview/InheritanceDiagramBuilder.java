/*
 * Builds an inheritance diagram. JavaClassNodeUtil.parseInheritance turns the element's class into
 * a tree of superclass and interface nodes, which is then walked recursively, adding each node as
 * a vertex and an edge from each child to its parent.
 */
package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.graph.ClassNode;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;

import java.util.List;

public class InheritanceDiagramBuilder extends AbstractDiagramBuilder {

    public InheritanceDiagramBuilder(Project project) {
        super(project);
    }

    @Override
    public void buildRelationModel(StackRoleReport report, RoledPsiElement re, RelationModel model) {
        PsiClass psiClass = RoledPsiElementUtil.extractPsiClass(re);
        // If no class can be extracted, parseInheritance returns null and the model stays empty.
        ClassNode clazz = JavaClassNodeUtil.parseInheritance(report,psiClass,null);

        if(clazz != null) {
            buildRelationModelInternal(clazz,model,null);
        }
    }

    protected void buildRelationModelInternal(ClassNode node, RelationModel model, ClassNode children) {
        // The vertex check stops the walk at nodes already added, so a type reached through two
        // paths is expanded once.
        if(model.getVertexes().contains(node)) {return;}

        model.addVertex(node);

        if (children != null) {
            model.addEdge(children, node, children);
        }

        List<ClassNode> parents = node.getParents();

        for (ClassNode parent : parents) {
            buildRelationModelInternal(parent, model, node);
        }
    }

    @Override
    public String title() {
        return "Inheritance diagram view";
    }

    @Override
    public String tip() {
        return "Inheritance diagram view window";
    }

    @Override
    public String eTitle() {
        return "Inheritance diagram";
    }
}
