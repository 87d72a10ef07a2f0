/*
 * Keeps a project's chart actions and at most one popup chart window. A RelationModel is turned
 * into a JGraphT directed graph keyed by node name, then into an mxGraphComponent through
 * ChartComponentBuilder, with ChartListener attached when a model is given. The shown popup's
 * name, model, graph and window are kept in a ChartHolder, so repaintChartWindow can rebuild the
 * same chart, and showing a new chart first cancels the previous popup.
 */
package com.obriro.elements.service.chart;

import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.chart.graph.ClassNode;
import com.obriro.elements.service.chart.graph.RelationEdge;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.chart.view.ChartComponentBuilder;
import com.obriro.elements.service.chart.view.ChartListener;
import com.obriro.elements.service.config.ProjectConfigService;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.psi.PsiElement;
import com.mxgraph.swing.mxGraphComponent;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

public class ChartContent implements ServiceContent {

    private final Project project;
    /**
     * A HashSet, so actions that are equal by equals and hashCode are kept once.
     */
    private final Set<ChartAction> actions = new HashSet<>();

    /**
     * Null when no chart window is open or after hideChartWindow.
     */
    private ChartHolder chart;

    public ChartContent(Project project) {
        this.project = project;
    }

    /**
     * Applies stored project configuration to the provider's actions and gives each one the
     * project before they join the set.
     */
    public void addChartActionProvider(ChartActionProvider provider) {
        Set<ChartAction> actions = provider.getChartActions();
        ProjectConfigService.getInstance(project).load(actions);
        for (ChartAction action : actions) {
            action.setProject(project);
        }
        this.actions.addAll(actions);
    }


    /**
     * Returns the live set, so changes made by callers affect later layouts and saved configs.
     */
    public Set<ChartAction> getActions() {
        return this.actions;
    }


    public Project getProject() {
        return this.project;
    }

    /**
     * Stacks the active actions downward from location in comparator order; the Point is copied so
     * the caller's is unchanged. Each action gets a rectangle of its own size at the current
     * point, and only non-fixed actions move the point down by their height plus 3. Example: from
     * (10,20) with two 16-high actions, the first sits at y 20 and the second at y 39; if the
     * first were fixed, both would start at y 20. The result is a HashMap, so its iteration order
     * is not the sort order.
     */
    public Map<ChartAction, Rectangle> getActionsFor(PsiElement element, Point location) {
        Point point = new Point(location);
        Map<ChartAction, Rectangle> actionWithLocation = new HashMap();
        List<ChartAction> actions = new ArrayList<>();

        for (ChartAction action : this.actions) {
            if (action.shouldAct())
                actions.add(action);
        }
        Collections.sort(actions, new ChartAction.ChartActionComparator());
        for (ChartAction action : actions) {
            actionWithLocation.put(action, new Rectangle(point, action.getAcionSize()));
            if (!(action instanceof FixedChartAction))
                point.setLocation(point.getX(), point.getY() + action.getAcionSize().getHeight() + 3.0D);
        }

        return actionWithLocation;
    }


    /**
     * Vertices are node names, so nodes sharing a name merge into one vertex. An edge is added
     * only when both endpoint names are vertices, and a repeated parent-child pair yields no
     * second edge in this graph type.
     */
    private DefaultDirectedGraph<String, DefaultEdge> buildChart(RelationModel model) {
        DefaultDirectedGraph<String, DefaultEdge> directedGraph = new DefaultDirectedGraph(DefaultEdge.class);
        Set<ClassNode> nodes = model.getVertexes();
        nodes.forEach(c -> directedGraph.addVertex(c.getName()));

        for (RelationEdge edge : model.getEdges()) {
            if (directedGraph.containsVertex(edge.getParent().getName()) && directedGraph.containsVertex(edge.getChild().getName())) {
                directedGraph.addEdge(edge.getParent().getName(), edge.getChild().getName());
            }

        }
        return directedGraph;
    }


    public JComponent createChartComponent(RelationModel model) {
        DefaultDirectedGraph<String, DefaultEdge> directedGraph = buildChart(model);
        return createMxGraphComponent(model, directedGraph);
    }

    private mxGraphComponent createMxGraphComponent(RelationModel model, DefaultDirectedGraph<String, DefaultEdge> directedGraph) {
        mxGraphComponent comp = ChartComponentBuilder.createMxGraphComponent(model, project, directedGraph);
        // The component is built even for a null model; only the listener needs a model.
        if (model != null)
            ChartListener.addChartListener(model, project, comp);
        comp.setDragEnabled(false);

        return comp;
    }


    public void showChartWindow(String name, RelationModel model) {
        showChart(name, model, buildChart(model));
    }

    /**
     * Cancelling the previous popup first keeps a single chart window open; the holder is recorded
     * after showing so repaint can rebuild it.
     */
    private void showChart(String name, RelationModel model, DefaultDirectedGraph<String, DefaultEdge> directedGraph) {
        if (chart != null) {
            chart.chartWindow.cancel();
        }
        mxGraphComponent comp = createMxGraphComponent(model, directedGraph);
        JBPopup chartWindow = JBPopupFactory.getInstance().createComponentPopupBuilder(comp, null)  //
                .setProject(project) //
                .setCancelOnClickOutside(true) //
                .setNormalWindowLevel(true) //
                .setShowBorder(true) //
                .createPopup();

        chartWindow.showCenteredInCurrentWindow(project);
        chart = new ChartHolder(name, model, directedGraph, chartWindow);
    }

    public void hideChartWindow() {
        if (chart != null) {
            chart.chartWindow.cancel();
            chart = null;

        }
    }

    /**
     * Reuses the stored graph instead of rebuilding it from the model, so the popup reappears with
     * the same vertices and edges.
     */
    public void repaintChartWindow() {
        if (chart != null) {
            chart.chartWindow.cancel();
            showChart(chart.name, chart.model, chart.directedGraph);
        }
    }


    private class ChartHolder {
        public String name;
        public RelationModel model;
        public DefaultDirectedGraph<String, DefaultEdge> directedGraph;
        public JBPopup chartWindow;

        public ChartHolder(String name, RelationModel model, DefaultDirectedGraph<String, DefaultEdge> directedGraph, JBPopup chartWindow) {
            this.name = name;
            this.model = model;
            this.directedGraph = directedGraph;
            this.chartWindow = chartWindow;
        }
    }


}
