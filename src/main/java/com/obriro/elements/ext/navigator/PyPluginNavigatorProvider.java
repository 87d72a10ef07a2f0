/*
 * Offers the Python solutions navigator when the PythonCore plugin is registered and enabled, or
 * else an empty set. The check repeats on every navigators() call.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.Collections;
import java.util.Set;

public class PyPluginNavigatorProvider implements NavigatorProvider {
    @Override
    public Set<NavigatorElement> navigators() {
        if(!isEnabled()) return Collections.emptySet();
        return Set.of(
                new PyUATToSolutionNavigator()
        );
    }

    public boolean isEnabled() {
        // A null id means the plugin is not installed, so the short-circuit skips the enabled
        // lookup and returns false.
        PluginId id = PluginId.findId("PythonCore");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id)!=null;
    }
}
