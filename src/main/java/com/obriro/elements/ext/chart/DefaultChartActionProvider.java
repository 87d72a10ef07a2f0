/*
 * Chart action provider that contributes nothing: it returns an immutable empty set on every call.
 */
package com.obriro.elements.ext.chart;

import com.obriro.elements.service.chart.ChartAction;
import com.obriro.elements.service.chart.ChartActionProvider;

import java.util.Set;

public class DefaultChartActionProvider implements ChartActionProvider {


    @Override
    public Set<ChartAction> getChartActions() {
        return Set.of();
    }
}
