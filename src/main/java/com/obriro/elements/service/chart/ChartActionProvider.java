/*
 * Supplies a set of chart actions that ChartContent collects and configures.
 */
package com.obriro.elements.service.chart;

import java.util.Set;

public interface ChartActionProvider {
    Set<ChartAction> getChartActions();
}
