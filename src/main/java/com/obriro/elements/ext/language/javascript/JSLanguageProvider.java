package com.obriro.elements.ext.language.javascript;

import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.LanguageProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

/**
 * Offers the JavaScript facade only while the plugin "com.obriro.javascript" is installed and
 * enabled. Otherwise the set is empty.
 */
public class JSLanguageProvider implements LanguageProvider {
    @Override
    public Set<AbstractLanguageFacade> getLanguages() {
        Set<AbstractLanguageFacade> languages = new HashSet<>();
        PluginId id = PluginId.findId("com.obriro.javascript");
        if (id != null && PluginManager.getInstance().findEnabledPlugin(id) != null) {
            languages.add(new JSLanguageFacade());
        }
        return languages;
    }
}
