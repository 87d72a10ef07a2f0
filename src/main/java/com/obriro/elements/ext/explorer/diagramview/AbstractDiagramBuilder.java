/*
 * Base for diagram builders. buildRelationModel creates a fresh model and fills it through the
 * subclass's three-argument overload. canShow accepts an element only when a class can be
 * extracted from it and the model built from the project's current stack report has more than one
 * vertex.
 */
package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.IChartService;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.project.Project;

public abstract class AbstractDiagramBuilder implements IDiagramBuilder {
    private final Project project;

    public AbstractDiagramBuilder(Project project){
        this.project = project;
    }

    @Override
    public final boolean canShow(RoledPsiElement re){
        return RoledPsiElementUtil.getPsiClass(re).isPresent() && buildRelationModel(
                project.getService(IChartService.class).stack(),re).getVertexes().size() > 1;
    }

    @Override
    public final RelationModel buildRelationModel(StackRoleReport report,RoledPsiElement re){
        RelationModel model = new RelationModel();
        buildRelationModel(report,re,model);
        return model;
    }
}
