/*
 * Supplies the language facades this provider contributes, at most the one Python facade. A new
 * set and facade are built on each call.
 */
package com.obriro.elements.ext.language.python;

import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.LanguageProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class PythonLanguageProvider implements LanguageProvider {
    @Override
    public Set<AbstractLanguageFacade> getLanguages() {
        var ls = new HashSet<AbstractLanguageFacade>();

        // Python support is offered only when the PythonCore plugin is enabled
        PluginId id = PluginId.findId("PythonCore");
        // findId gives null when no plugin with that id is known, and findEnabledPlugin gives null
        // when it is present but disabled; in either case the set stays empty.
        if (id != null && PluginManager.getInstance().findEnabledPlugin(id) != null) {
            ls.add(new PythonLanguageFacade());
        }

        return ls;
    }
}
