package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.stack.StackRoleReport;

/**
 * 图表构建者.
 */
public interface IDiagramBuilder {
    /**
     * {@link RoledPsiElement} 是否显示.
     *
     * @param re {@link RoledPsiElement}
     * @return [true:能]
     */
    boolean canShow(RoledPsiElement re);

    /**
     * 构建.
     *
     * @param report {@link StackRoleReport}
     * @param re {@link RoledPsiElement}
     * @return {@link RelationModel}
     */
    RelationModel buildRelationModel(StackRoleReport report, RoledPsiElement re);

    /**
     * 构建.
     *
     * @param report {@link StackRoleReport}
     * @param re {@link RoledPsiElement}
     * @param model {@link RelationModel}
     */
    void buildRelationModel(StackRoleReport report, RoledPsiElement re, RelationModel model);

    /**
     * The three string methods give fixed display texts for the view. The builders here return
     * constant English strings.
     */
    String title();

    String tip();

    String eTitle();

}
