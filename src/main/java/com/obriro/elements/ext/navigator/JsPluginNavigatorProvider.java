/*
 * Returns a one-element set holding the JavaScript solutions navigator, or an empty set when the
 * check fails. The check runs on every navigators() call, so the result follows the plugin's
 * current state.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.Collections;
import java.util.Set;

/**
 * Supplies the JavaScript solution navigator only while the plugin with id com.obriro.javascript
 * is enabled.
 */
public class JsPluginNavigatorProvider implements NavigatorProvider {
    @Override
    public Set<NavigatorElement> navigators() {
        if(!isEnabled()) return Collections.emptySet();
        return Set.of(
                new JsUATToSolutionNavigator()
        );
    }

    public boolean isEnabled() {
        PluginId id = PluginId.findId("com.obriro.javascript");
        // findId gives null for an id that was never registered, and findEnabledPlugin gives null
        // for a disabled plugin; either case yields false.
        return id != null && PluginManager.getInstance().findEnabledPlugin(id)!=null;
    }
}
