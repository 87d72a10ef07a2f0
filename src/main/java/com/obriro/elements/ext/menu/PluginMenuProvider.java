package com.obriro.elements.ext.menu;

import com.obriro.elements.ext.menu.chart.DependencyClassChartAction;
import com.obriro.elements.ext.menu.chart.InheritanceClassChartAction;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuElementProvider;

import java.util.HashSet;
import java.util.Set;

public class PluginMenuProvider implements MenuElementProvider {
    /**
     * Registers the base ToFrameworkAction, not its Js or Py variants, with ToSolutionAction, the
     * TMS action, the bean usage action and the class dependency and inheritance charts. A fresh
     * set is built on each call.
     */
    @Override
    public Set<MenuElement> getElements() {
        Set<MenuElement> eas = new HashSet<>();
        eas.add(new ToFrameworkAction());
        eas.add(new ToSolutionAction());
        eas.add(new TmsToExplorerMarkerAction());
        eas.add(new UATBeanVariableusageAction());
        eas.add(new DependencyClassChartAction());
        eas.add(new InheritanceClassChartAction());
        return eas;
    }
}
