/*
 * Turns a directed graph of vertex labels into a read-only Swing chart: vertexes and edges are
 * styled, the graph is adapted to JGraphX, laid out top-down and its bounds padded. With a
 * relation model, a private canvas swaps in custom shapes; the rectangle shape matches each vertex
 * label to a model node, finds its roled element, paints its highest-priority marker and its chart
 * actions beside the cell, and records the action anchor in the model. Private helpers load
 * stencil XML from resources into the global shape registry.
 */
package com.obriro.elements.service.chart.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.chart.ChartAction;
import com.obriro.elements.service.chart.ChartService;
import com.obriro.elements.service.chart.FixedChartAction;
import com.obriro.elements.service.chart.graph.ClassNode;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerService;
import com.obriro.elements.service.stack.StackService;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.project.Project;
import com.intellij.ui.JBColor;
import com.mxgraph.canvas.mxGraphics2DCanvas;
import com.mxgraph.layout.hierarchical.mxHierarchicalLayout;
import com.mxgraph.shape.mxConnectorShape;
import com.mxgraph.shape.mxIShape;
import com.mxgraph.shape.mxRectangleShape;
import com.mxgraph.shape.mxStencilShape;
import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.swing.view.mxInteractiveCanvas;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxRectangle;
import com.mxgraph.util.mxUtils;
import com.mxgraph.view.mxCellState;
import com.mxgraph.view.mxPerimeter;
import com.mxgraph.view.mxStylesheet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChartComponentBuilder {

    private static final Logger log = LoggerFactory.getLogger(ChartComponentBuilder.class);


    private ChartComponentBuilder() {}

    /**
     * Creates mxGraphComponent
     */
    @NotNull
    public static mxGraphComponent createMxGraphComponent(RelationModel model, Project project,   DefaultDirectedGraph<String, DefaultEdge> directedGraph) {
        mxStylesheet stylesheet = new mxStylesheet();
        Map<String, Object> style = stylesheet.getDefaultVertexStyle();

        // The shape names "rectangle" and "connector" set here are the keys the custom canvas
        // below matches to swap in its own shapes; renaming them disables that swap.
        style.put(mxConstants.STYLE_SHAPE, "rectangle");
        style.put(mxConstants.STYLE_PERIMETER, mxPerimeter.RectanglePerimeter);
        style.put(mxConstants.STYLE_VERTICAL_ALIGN, "middle");
        style.put(mxConstants.STYLE_ALIGN, "center");
        style.put(mxConstants.STYLE_FILLCOLOR, "#C3C3C3");
        style.put(mxConstants.STYLE_STROKECOLOR, "#6482B9");
        style.put(mxConstants.STYLE_FONTCOLOR, "#774400");
        style.put(mxConstants.STYLE_ROUNDED, true);
        // Later puts for the same key overwrite earlier ones, so the effective vertex colours are
        // font #333333, fill #CCCCCC and stroke #7F7F7F.
        style.put(mxConstants.STYLE_FONTCOLOR, "#333333");
        style.put(mxConstants.STYLE_FILLCOLOR, "#CCCCCC");
        style.put(mxConstants.STYLE_STROKECOLOR, "#7F7F7F");
        style.put(mxConstants.STYLE_SPACING, 10);
        Map<String, Object> edgeStyle = stylesheet.getDefaultEdgeStyle();
        edgeStyle.put(mxConstants.STYLE_SHAPE, "connector");
        edgeStyle.put(mxConstants.STYLE_ENDARROW, "classic");
        edgeStyle.put(mxConstants.STYLE_VERTICAL_ALIGN, "middle");
        edgeStyle.put(mxConstants.STYLE_ALIGN, "center");
        edgeStyle.put(mxConstants.STYLE_STROKECOLOR, "#6482B9");
        edgeStyle.put(mxConstants.STYLE_FONTCOLOR, "#446299");
        edgeStyle.put(mxConstants.STYLE_EDGE, "orthogonalEdgeStyle");
        // As with vertexes, the final edge stroke and font colour are #7F7F7F, and labels are
        // hidden anyway by NOLABEL.
        edgeStyle.put(mxConstants.STYLE_STROKECOLOR, "#7F7F7F");
        edgeStyle.put(mxConstants.STYLE_FONTCOLOR, "#7F7F7F");
        edgeStyle.put(mxConstants.STYLE_NOLABEL, true);
        edgeStyle.put(mxConstants.STYLE_ENDSIZE, 9);
        JGraphTToJGraphXAdapter<String, DefaultEdge> graphAdapter = new JGraphTToJGraphXAdapter<>(directedGraph, stylesheet);

        graphAdapter.setCellsEditable(false);
        graphAdapter.setCellsResizable(false);
        graphAdapter.setCellsMovable(false);
        graphAdapter.setCellsLocked(true);
        graphAdapter.setCellsSelectable(false);
        mxHierarchicalLayout layout = new mxHierarchicalLayout(graphAdapter);
        layout.setFineTuning(true);
        layout.setOrientation(SwingConstants.NORTH);
        layout.execute(graphAdapter.getDefaultParent());
        layout.execute(graphAdapter.getDefaultParent());
        mxRectangle bounds = graphAdapter.getView().getGraphBounds();
        // Adds 2 * 30 pixels of width and 30 of height, so a 400 by 200 graph becomes 460 by 230;
        // this padded size is also the dimension fixed actions are positioned against.
        bounds.setWidth(bounds.getWidth() + ( 2 * 30));
        bounds.setHeight(bounds.getHeight() + 30);
        graphAdapter.getView().setGraphBounds(bounds);
        // put entity shape, kept on this component's canvas only
        final mxIShape rectangleShape = model != null
                ? new ComplexRectangleShape(model, project, new Dimension((int) bounds.getWidth(), (int) bounds.getHeight())) : null;
        final mxIShape connectorShape = model != null ? new ComplexConnectorShape(model) : null;
        // Every vertex and edge is painted by the one shared shape instance for its name; with a
        // null model both are null and the library's default shapes are used, so no markers or
        // actions appear.
        final mxInteractiveCanvas shapeCanvas = new mxInteractiveCanvas() {
            @Override
            public mxIShape getShape(Map<String, Object> shapeStyle) {
                String name = mxUtils.getString(shapeStyle, mxConstants.STYLE_SHAPE, null);
                if (rectangleShape != null && "rectangle".equals(name)) {
                    return rectangleShape;
                }
                if (connectorShape != null && "connector".equals(name)) {
                    return connectorShape;
                }
                return super.getShape(shapeStyle);
            }
        };

        // Overriding createCanvas makes the component paint through shapeCanvas, which is what
        // routes drawing to the custom shapes.
        mxGraphComponent comp = new mxGraphComponent(graphAdapter) {
            @Override
            public mxInteractiveCanvas createCanvas() {
                return shapeCanvas;
            }
        };
        comp.setDragEnabled(false);
        // The colour is fully transparent in both light and dark themes, so the border only adds a
        // 10-pixel margin.
        comp.setBorder(BorderFactory.createLineBorder(new JBColor(new Color(0, 0, 0, 0), new Color(0, 0, 0, 0)), 10));
        return comp;
    }

    /**
     * mxGraphics2DCanvas.putShape is static, so these stencils are registered for every canvas in
     * the process, not just one chart.
     */
    private static void addShapes() {
        // Start Event shape
        addStencilShape(readShapeXml("/stencil/Start-Event.shape"));
        // End Event shape
        addStencilShape(readShapeXml("/stencil/End-Event-Terminate.shape"));
    }

    private static void addStencilShape(String nodeXml) {
        // Drops any text before the first '<' so the stencil parser starts at the XML root.
        int lessthanIndex = nodeXml.indexOf('<');
        nodeXml = nodeXml.substring(lessthanIndex);

        mxStencilShape newShape = new mxStencilShape(nodeXml);
        String name = newShape.getName();
        mxGraphics2DCanvas.putShape(name, newShape);
    }

    @NotNull
    private static String readShapeXml(String shape) {
        InputStream inputStream = ChartComponentBuilder.class.getResourceAsStream(shape);
        String xml = "";
        try {
            xml = mxUtils.readInputStream(inputStream);

        } catch (IOException e) {
            log.error("addShapes", e);
        }
        return xml;
    }

    /**
     * One instance paints every rectangle vertex of a chart, so all per-cell data comes from the
     * mxCellState passed in.
     */
    protected  static class ComplexRectangleShape extends mxRectangleShape {

        private final RelationModel model;
        private final Project project;

        private final Dimension dimension;

        public ComplexRectangleShape(RelationModel model, Project project, Dimension canvas) {
            this.model = model;
            this.project = project;
            this.dimension = canvas;
        }

        /**
         * Takes the text after the first colon and, if it holds angle brackets, the first <...>
         * content: "Repo: <User>" gives "User" and "svc: Order " gives "Order". Without a colon,
         * or with only "name:" since split drops the trailing empty part, the whole label is
         * returned.
         */
        private String parseLabel(@NotNull String label) {
            String [] labels = label.split(":");
            if (labels.length > 1) {
                Matcher m = Pattern.compile("\\<(.*?)\\>").matcher(labels[1]);
                if(m.find()) {
                    return m.group(1);
                } else {
                    return labels[1].trim();
                }
            }
            return label;
        }


        @Override
        public void paintShape(mxGraphics2DCanvas canvas, mxCellState state) {
            // The plain rectangle is drawn first so the marker and action icons land on top.
            super.paintShape(canvas, state);
            RoledPsiElement roled = null;
            // Vertex labels double as model names; a label with no matching node gets only the
            // plain rectangle.
            ClassNode entity = model.getVertex(state.getLabel());
            if (entity != null) {
                roled = entity.getRoled();
                if (roled == null) {
                    // Without a roled element on the node, the parsed label is matched by exact
                    // name against the stack's elements and the first match is used; the result is
                    // not stored on the node, so this lookup repeats on each paint.
                    final String findLabel = parseLabel(state.getLabel());
                    roled = StackService.getInstance(project)
                            .stack()
                            .elements()
                            .stream()
                            .filter(elem -> elem.name() != null  && ( elem.name().equals(findLabel)))
                            .findFirst().orElse(null);
                }
            }
            double x = state.getX();
            double y = state.getY();

            if (!project.isDisposed() && roled != null) {
                MarkerElement marker = MarkerService.getInstance(project).getMaxPriorityMarker(null, roled.psi());
                if (marker != null) {
                    marker.icon().paintIcon(canvas.getRendererPane(), canvas.getGraphics(), (int) x, (int) y);
                }
            }
            if (!project.isDisposed() && roled != null) {
                // Actions start 5 pixels right of the cell's right edge at its top, so a cell at x
                // 100 with width 80 anchors at (185, y).
                Point anchorPoint = new Point((int)state.getX() + (int)state.getWidth() + 5, (int)state.getY());
                Point start = new Point(anchorPoint);
                final AtomicReference<Map<ChartAction, Rectangle>> ar  =  new AtomicReference<>();
                final RoledPsiElement finalRpe = roled;
                // Actions are computed inside a read action, and the AtomicReference carries the
                // map out of the lambda.
                ReadAction.run(()-> ar.set(ChartService.getInstance(project).getActionsFor(finalRpe.psi(), start)));
                final Set<Map.Entry<ChartAction, Rectangle>> entries = ar.get().entrySet();
                for (Map.Entry<ChartAction, Rectangle> entry : entries) {
                    // Fixed actions ignore the computed rectangle and take a position from the
                    // padded graph size; the others paint at their rectangle's top-left.
                    if (entry.getKey() instanceof FixedChartAction) {
                        Point point = ((FixedChartAction) entry.getKey()).getFixedPosition(this.dimension);
                        entry.getKey().paintAction(roled, canvas.getRendererPane(), canvas.getGraphics(), point);
                    } else {
                        entry.getKey().paintAction(roled, canvas.getRendererPane(), canvas.getGraphics(), entry.getValue().getLocation());
                    }
                }
                model.putPoint(entity, start);
            }

        }

        @Override
        protected boolean configureGraphics(mxGraphics2DCanvas canvas, mxCellState state, boolean background) {
            return super.configureGraphics(canvas, state, background);
        }
    }

    protected static   class ComplexConnectorShape extends mxConnectorShape {

        private final RelationModel model;
        public ComplexConnectorShape(RelationModel model) {
            this.model = model;
        }



        @Override
        protected boolean configureGraphics(mxGraphics2DCanvas canvas, mxCellState state, boolean background) {
            return super.configureGraphics(canvas, state, background);
        }
    }

}
