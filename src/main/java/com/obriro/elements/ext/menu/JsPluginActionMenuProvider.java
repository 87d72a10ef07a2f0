/*
 * Menu provider that is active only while the com.obriro.javascript plugin is enabled. It
 * contributes no menu elements: getElements returns a new empty set on each call.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuElementProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class JsPluginActionMenuProvider implements MenuElementProvider {
    @Override
    public Set<MenuElement> getElements() {
        Set<MenuElement> eas = new HashSet<>();
        return eas;
    }

    /**
     * Enabled only while the plugin with id com.obriro.javascript is installed and enabled.
     */
    @Override
    public boolean isEnabled() {
        PluginId id = PluginId.findId("com.obriro.javascript");
        // findId returns null when the plugin id is unknown; the null check keeps that case from
        // reaching findEnabledPlugin.
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
