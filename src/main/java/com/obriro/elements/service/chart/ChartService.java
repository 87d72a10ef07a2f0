/*
 * Project service that exposes chart operations by delegating to a ChartContent. On construction
 * it adds the actions of every provider registered at the chart action extension point, then
 * registers itself with AppConfigService; dispose unregisters it. Its configs are the chart
 * actions, saved and loaded through ProjectConfigService.
 */
package com.obriro.elements.service.chart;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public class ChartService implements Service, Disposable, IChartService {


    ExtensionPointName<ChartActionProvider> EP_NAME_PROVIDER
        = ExtensionPointName.create("com.obriro.elements.chartActionProvider");

    private final ChartContent content;

    /**
     * content must be set before initComponent, which reads its project and adds actions to it.
     */
    public ChartService(Project project) {
        this.content = new ChartContent(project);
        initComponent();
    }

    /**
     * Looked up by the IChartService interface, so callers see only that contract.
     */
    public static IChartService getInstance(Project project) {
        return ServiceManager.getService(project, IChartService.class);
    }


    public void addChartActionProvider(ChartActionProvider provider) {
        content.addChartActionProvider(provider);
    }

    @Override
    public Map<ChartAction, Rectangle> getActionsFor(PsiElement element, Point location) {
        return content.getActionsFor(element, location);
    }

    public StackRoleReport stack() {
        return StackService.getInstance(content.getProject()).stack();
    }

    public void showChartWindow(String name, RelationModel model) {
        content.showChartWindow(name, model);
    }

    public JComponent createChartComponent(RelationModel model) {
        return content.createChartComponent(model);
    }

    public void repaintChartWindow() {
        content.repaintChartWindow();
    }

    public void hideChartWindow() {
        content.hideChartWindow();
    }

    @Override
    public Set<ChartAction> getActions() {
        return content.getActions();
    }

    /**
     * Providers are added before registering with AppConfigService, so by then the actions are
     * present and already carry their loaded configuration.
     */
    public void initComponent() {
        EP_NAME_PROVIDER.getExtensionList().forEach(this::addChartActionProvider);
        AppConfigService.getInstance(content.getProject()).addService(this);
    }

    public void projectClosed() {
        AppConfigService.getInstance(content.getProject()).removeService(this);
    }


    /**
     * Unregisters from AppConfigService through projectClosed.
     */
    @Override
    public void dispose() {
        projectClosed();
    }

    /**
     * Copies the actions into a new list, so callers cannot alter the action set through the
     * result.
     */
    @Override
    public Collection getAllConfigs() {
        List cl = new ArrayList();
        cl.addAll(getActions());
        return cl;
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement viewElement) {
        // viewElement must be a ConfigProfile; any other ViewElement throws ClassCastException at
        // the cast.
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) viewElement);
    }

    @Override
    public void loadAllConfigs() {
        // Reapplies stored configuration onto the existing action objects, as happens when
        // providers are added.
        ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
    }
}
