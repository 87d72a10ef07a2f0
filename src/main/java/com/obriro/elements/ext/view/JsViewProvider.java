/*
 * Registers the JavaScript controller and view explorer providers only when the plugin with id
 * com.obriro.javascript is installed and enabled; otherwise it contributes no nodes.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.view.js.ControllerExplorer;
import com.obriro.elements.ext.view.js.JsControllerActionExplorer;
import com.obriro.elements.ext.view.js.view.SmartClientViewAttributeExplorer;
import com.obriro.elements.ext.view.js.view.SmartClientViewExplorer;
import com.obriro.elements.service.view.ViewNode;
import com.obriro.elements.service.view.ViewNodeProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.Collections;
import java.util.Set;

public class JsViewProvider implements ViewNodeProvider {
    @Override
    public Set<ViewNode> getNodes() {
        if (!isEnabled()) {
            return Collections.emptySet();
        }
        return Set.of(
                new ControllerExplorer(),
                new JsControllerActionExplorer(),

                new SmartClientViewExplorer(),
                new SmartClientViewAttributeExplorer()
        );
    }

    public boolean isEnabled() {
        // findId returns null for an id that was never registered, and findEnabledPlugin returns
        // null for a plugin that is not enabled. Either case gives an empty set, and the check
        // runs again on each getNodes call.
        PluginId id = PluginId.findId("com.obriro.javascript");
        return id != null && PluginManager.getInstance().findEnabledPlugin(id) != null;
    }
}
