/*
 * Assembles the set of language facades available in the running IDE. The Java facade is always
 * added, while the Kotlin and Python facades are added only when their plugin is both known and
 * enabled.
 */
package com.obriro.elements.ext.language;

import com.obriro.elements.ext.language.java.JavaLanguageFacade;
import com.obriro.elements.ext.language.kotlin.KotlinLanguageFacade;
import com.obriro.elements.ext.language.python.PythonLanguageFacade;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.LanguageProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

public class PluginBaseLanguageProvider implements LanguageProvider {

    @Override
    public Set<AbstractLanguageFacade> getLanguages() {
        Set<AbstractLanguageFacade> ls = new HashSet<>();
        ls.add(new JavaLanguageFacade());
        // `findId` returns null for an unknown plugin id. A null id and a disabled plugin both
        // leave that language out.
        PluginId id = PluginId.findId("org.jetbrains.kotlin");
        if (id != null && PluginManager.getInstance().findEnabledPlugin(id) != null) {
            ls.add(new KotlinLanguageFacade());
        }
        // The same variable is reused for the Python check. With only Java installed, the result
        // holds a single facade.
        id = PluginId.findId("PythonCore");
        if (id != null && PluginManager.getInstance().findEnabledPlugin(id) != null) {
            ls.add(new PythonLanguageFacade());
        }
        return ls;
    }
}
