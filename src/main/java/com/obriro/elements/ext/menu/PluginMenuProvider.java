package com.obriro.elements.ext.menu;

import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuElementProvider;

import java.util.HashSet;
import java.util.Set;

public class PluginMenuProvider implements MenuElementProvider {
    /**
     * Registers the base ToFrameworkAction, not its Js or Py variants, plus the TMS action. A
     * fresh set is built on each call.
     */
    @Override
    public Set<MenuElement> getElements() {
        Set<MenuElement> eas = new HashSet<>();
        eas.add(new ToFrameworkAction());
        eas.add(new TmsToExplorerMarkerAction());
        return eas;
    }
}
