/*
 * Builds the JGraphX cells in the super constructor, then swaps in the stylesheet and refreshes.
 */
package com.obriro.elements.service.chart.view;

import com.mxgraph.view.mxStylesheet;

import org.jgrapht.Graph;
import org.jgrapht.ext.JGraphXAdapter;

/**
 * JGraphX view of a JGraphT graph (one cell per vertex and edge, as jgrapht-ext's adapter makes
 * them), drawn with the given stylesheet.
 */
public class JGraphTToJGraphXAdapter<V, E> extends JGraphXAdapter<V, E> {

    public JGraphTToJGraphXAdapter(Graph<V, E> graph, mxStylesheet stylesheet) {
        super(graph);
        setStylesheet(stylesheet);
        // refresh revalidates and repaints, so the cells made before setStylesheet are drawn with
        // its styles.
        refresh();
    }
}
