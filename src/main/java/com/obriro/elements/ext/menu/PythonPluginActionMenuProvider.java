package com.obriro.elements.ext.menu;

import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuElementProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

/**
 * Contributes the TestCase action, which works on Python functions, and the Data action for Django
 * model fields. The provider is enabled only while the PythonCore plugin is enabled.
 */
public class PythonPluginActionMenuProvider implements MenuElementProvider {
    @Override
    public Set<MenuElement> getElements() {
        Set<MenuElement> eas = new HashSet<>();
        eas.add(new TestCaseToExplorerMarkerAction());
        eas.add(new FieldToExplorerAction());
        return eas;
    }

    @Override
    public boolean isEnabled() {
        PluginId id = PluginId.findId("PythonCore");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
