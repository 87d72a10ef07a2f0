package com.obriro.elements.ext.menu;

import com.obriro.elements.ext.menu.chart.NavigateToElementAction;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuElementProvider;

import java.util.Set;

/**
 * Contributes the language-neutral menu elements: edit markers, navigate to element and ask
 * GigaCode. The returned set is immutable, so callers cannot add to it.
 */
public class DefaultMenuProvider implements MenuElementProvider {
    @Override
    public Set<MenuElement> getElements() {
        return Set.of(new EditElementMarkerAction(), new NavigateToElementAction(), new GigaCodeHelpMarkerAction());
    }
}
