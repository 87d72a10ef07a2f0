/*
 * Class-menu action that opens a chart of the selected class's dependencies. The element, model,
 * project and addon fields come from AbstractClassChartAction. processAction builds the relation
 * model on first use: it passes the project's current stack report and the element to a
 * DependenciesDiagramBuilder, then shows the model through ChartService under the element's name.
 * The title gets its padded suffix from AddonUtils, and addonTemplate formats the count text.
 */
package com.obriro.elements.ext.menu.chart;

import com.obriro.elements.ext.explorer.diagramview.DependenciesDiagramBuilder;
import com.obriro.elements.ext.explorer.diagramview.IDiagramBuilder;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.ChartService;
import com.obriro.elements.service.chart.action.AbstractClassChartAction;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.actionSystem.AnActionEvent;

import javax.swing.Icon;

public class DependencyClassChartAction extends AbstractClassChartAction {

  private final String TITLE = "Диаграмма зависимостей";
  private static final String TIP = "Открывает диаграмму зависимостей данного класса.";

  @Override
  public String tip() {
    return "Открывает диаграмму зависимостей данного класса.";
  }

  @Override
  @ConfigGroup
  public String group() {
    return "Class";
  }

  @Override
  @ConfigTitle
  public String title() {
    return AddonUtils.buildAddonTitle("Диаграмма зависимостей", addon);
  }

  @Override
  @ConfigIcon
  public Icon icon() {
    return Icons.CHART_DEPENDENCY;
  }

  @Override
  public void processAction(AnActionEvent event) {
    try {
      if (this.element != null) {
        // The model is built only while it is null, so an existing model is shown again without
        // being rebuilt from the stack.
        if (this.model == null) {
          this.model = new RelationModel();
          buildRelationModel(this.element, this.model);
        } 
        ChartService.getInstance(this.project).showChartWindow(this.element.name(), this.model);
      } 
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }

  @Override
  protected String addonTemplate(int v) {
    // For example, v = 5 gives "5 beans/services", the suffix text used in the title.
    return v + " beans/services";
  }

  @Override
  protected void buildRelationModel(RoledPsiElement rpe, RelationModel model) {
    // The stack report is fetched at build time, so a new model reflects the stack as it is when
    // the chart is first opened.
    StackRoleReport report = StackService.getInstance(this.project).stack();
    IDiagramBuilder diagramBuilder = new DependenciesDiagramBuilder(this.project);
    diagramBuilder.buildRelationModel(report, rpe, model);
  }
}
