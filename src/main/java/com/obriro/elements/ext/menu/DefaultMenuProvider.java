package com.obriro.elements.ext.menu;

import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuElementProvider;

import java.util.Set;

/**
 * Contributes no menu elements; the returned set is immutable, so callers cannot add to it.
 */
public class DefaultMenuProvider implements MenuElementProvider {
    @Override
    public Set<MenuElement> getElements() {
        return Set.of();
    }
}
