/*
 * Supplies the Python view nodes, gated on the PythonCore plugin being enabled in the IDE. The
 * gating works the same way as in the Kotlin provider: a fresh lookup on every getNodes call, and
 * an empty set when the plugin is absent or disabled.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.view.data.python.PythonDBColumnExplorer;
import com.obriro.elements.ext.view.data.python.PythonExplorerPA;
import com.obriro.elements.ext.view.endpoint.py.DefaultPythonEndPointController;
import com.obriro.elements.ext.view.endpoint.py.ExplorerPythonController;
import com.obriro.elements.ext.view.testing.uat.ExplorerPythonAllureTesting;
import com.obriro.elements.ext.view.testing.uat.python.DefaultPythonAllureTesting;
import com.obriro.elements.service.view.ViewNode;
import com.obriro.elements.service.view.ViewNodeProvider;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.Collections;
import java.util.Set;

public class PythonViewProvider implements ViewNodeProvider {
    @Override
    public Set<ViewNode> getNodes() {
        if (!isEnabled()) {
            return Collections.emptySet();
        }
        // Six node instances are created on each call. Set.of would throw if any two compared
        // equal.
        return Set.of(
                new ExplorerPythonController(),
                new DefaultPythonEndPointController(),
                new PythonExplorerPA(),
                new PythonDBColumnExplorer(),
                new DefaultPythonAllureTesting(),
                new ExplorerPythonAllureTesting());
    }

    public boolean isEnabled() {
        // A null id means the plugin is not known to the IDE at all. A null descriptor means it is
        // known but not enabled.
        PluginId        id      = PluginId.findId("PythonCore");
        IdeaPluginDescriptor descriptor = id != null ? PluginManager.getInstance().findEnabledPlugin(id) : null;

        return descriptor != null;
    }
}
