/*
 * Action drawn on and triggered from a chart target of type H, with its own size, ordering index
 * and project.
 */
package com.obriro.elements.service.chart;

import com.obriro.elements.ui.LinkDocViewElement;
import com.intellij.openapi.project.Project;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Comparator;

public interface ChartAction<H> extends LinkDocViewElement {
    boolean shouldAct();

    void processAction(H h, MouseEvent mouseEvent);

    int getIndex();

    void setProject(Project project);

    Dimension getAcionSize();

    void paintAction(H actionTarget, Component component, Graphics2D graphics, Point position);

    /**
     * Sorts by ascending index, then by title(); comparing instead of subtracting indexes avoids
     * int overflow. Example: indexes 1 and 5 give -1, and equal indexes fall through to the
     * titles.
     */
    public static class ChartActionComparator implements Comparator<ChartAction> {
        @Override
        public int compare(ChartAction o1, ChartAction o2) {
            if (o1.getIndex() < o2.getIndex()) {
                return -1;
            }
            if (o2.getIndex() < o1.getIndex()) {
                return 1;
            }

            return o1.title().compareTo(o2.title());

        }
    }
}
