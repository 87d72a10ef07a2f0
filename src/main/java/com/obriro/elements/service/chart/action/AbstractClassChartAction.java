/*
 * Extends the class lookup: once a roled element is found, a fresh relation model is built for it,
 * and the action is offered only if that model holds at least two vertexes.
 */
package com.obriro.elements.service.chart.action;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.intellij.psi.PsiElement;

public abstract class AbstractClassChartAction extends AbstractClassStereotypeAction {
    protected String addon;
    protected RelationModel model;

    protected abstract void buildRelationModel(RoledPsiElement entity, RelationModel model);

    protected abstract String addonTemplate(int size);

    @Override
    public boolean actingPsiInstance(PsiElement psiElement) {
        final boolean act = super.actingPsiInstance(psiElement);
        if (act) {
            model = new RelationModel();
            buildRelationModel(element, model);
            if (model.getVertexes().size() <= 1) {
                // Returning here leaves model replaced but addon still holding the previous call's
                // text.
                return false;
            }
            // The count passed is vertexes minus one, so three vertexes give addonTemplate(2).
            addon = addonTemplate(model.getVertexes().size() - 1);
        }
        return act;
    }
}
