/*
 * Chart action placed from paint bounds; layout doesn't stack below it.
 */
package com.obriro.elements.service.chart;

import java.awt.Dimension;
import java.awt.Point;

public interface FixedChartAction<H> extends ChartAction<H> {
    Point getFixedPosition(Dimension paintBounds);
}
