/*
 * Registers the Kotlin solutions navigator only when the Kotlin plugin is both known and enabled,
 * and checks this again on each call.
 */
package com.obriro.elements.ext.navigator;

import com.obriro.elements.service.navigator.NavigatorElement;
import com.obriro.elements.service.navigator.NavigatorProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.Collections;
import java.util.Set;

public class KtPluginNavigatorProvider implements NavigatorProvider {
    @Override
    public Set<NavigatorElement> navigators() {
        if(!isEnabled()) return Collections.emptySet();
        // The navigator is created only after the check passes, so nothing typed against Kotlin
        // PSI is instantiated otherwise.
        return Set.of(
                new KtToSolutionNavigator()
        );
    }

    public boolean isEnabled() {
        PluginId id = PluginId.findId("org.jetbrains.kotlin");
        return id!=null && PluginManager.getInstance().findEnabledPlugin(id)!=null;
    }
}
