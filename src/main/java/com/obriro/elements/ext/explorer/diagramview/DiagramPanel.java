/*
 * Renders the diagram for an element. show picks a builder from the factory, builds the model from
 * the chart service's current stack report, and adds the chart component the service creates for
 * it.
 */
package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.IChartService;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;

public class DiagramPanel extends JBPanel implements Disposable {
    private final Project project;
    private final int orientation = 7;

    public DiagramPanel(Project project, int orientation) {
        super(new BorderLayout());
        this.project = project;
    }

    public DiagramPanel(Project project) {
        this.project = project;
    }

    /**
     * 显示.
     *
     * @param rpe {@link RoledPsiElement}
     */
    public void show(RoledPsiElement rpe) {
        // An element from which no class can be extracted leaves the panel unchanged.
        RoledPsiElementUtil.getPsiClass(rpe).ifPresent(psiClass -> {
            IChartService chartService = project.getService(IChartService.class);

            // The factory returns an inheritance builder for inherit/implement stack kinds and a
            // dependencies builder for all others.
            IDiagramBuilder diagramBuilder = DiagramBuilderFactory.getInstance(project).createBuilder(rpe);
            RelationModel model = diagramBuilder.buildRelationModel(chartService.stack(), rpe);
            add(chartService.createChartComponent(model));
        });
    }

    @Override
    public void dispose() {

    }
}
