/*
 * Project-level chart operations: build a chart component or popup from a RelationModel, redisplay
 * or hide that popup, read stack roles, and list or lay out chart actions.
 */
package com.obriro.elements.service.chart;

import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.psi.PsiElement;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public interface IChartService {

    JComponent createChartComponent(RelationModel model);

    void showChartWindow(String name, RelationModel model);

    void repaintChartWindow();

    void hideChartWindow();

    StackRoleReport stack();

    Set<ChartAction> getActions();

    Map<ChartAction, Rectangle> getActionsFor(PsiElement element, Point location);
}
