/*
 * Holds class nodes and edges in hash sets, a name-to-node index, and per-node points that the
 * chart painter records.
 */
package com.obriro.elements.service.chart.graph;

import java.awt.Point;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RelationModel {
    private final Set<ClassNode> vertexes = new HashSet<>();
    private final Map<String, ClassNode> names = new HashMap<>();
    private final Set<RelationEdge> edges = new HashSet<>();

    private  final Map<ClassNode, Point> points = new HashMap<>();

    public void addVertex(ClassNode vertex) {
        if (vertex != null && !vertexes.contains(vertex)) {
            vertexes.add(vertex);
            // The index keeps the last node added under a name, so a second distinct node with the
            // same name replaces the first in getVertex while both stay in vertexes.
            names.put(vertex.getName(), vertex);
        }
    }

    public void addEdge(ClassNode parent, ClassNode child, ClassNode ref) {
        RelationEdge edge = new RelationEdge(parent, child, ref);
        if (!edges.contains(edge)) {
            edges.add(edge);
        }
    }

    public void putPoint(ClassNode node, Point p) {
        // Copies the point so later changes to the caller's instance do not move the stored one.
        points.put(node, new Point(p));
    }

    public Map<ClassNode, Point> getPoints() {
        return points;
    }

    public Set<ClassNode> getVertexes() {
        return vertexes;
    }

    public ClassNode getVertex(String name) {
        return names.get(name);
    }

    public Set<RelationEdge> getEdges() {
        return edges;
    }
}
