/*
 * Wires the JavaScript file processor, element filter and element renderer into the language
 * service, creating a new instance on every call. It also supplies the title and icon that the
 * Config annotations mark for configuration display.
 */
package com.obriro.elements.ext.language.javascript;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.FileProcessor;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JSLanguageFacade
        extends AbstractLanguageFacade {

    @Override
    public FileProcessor fileProcessor() {
        return new JSFileProcessor();
    }

    @Override
    public ElementFilter elementFilter() {
        return new JSElementFilter();
    }

    @Override
    public ElementRenderer elementRenderer() {
        return new JSElementRenderer();
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JavaScript";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.JAVASCRIPT;
    }

    @Override
    public String tip() {
        // A short description returned alongside the title and icon.
        return "JS syntax bridge";
    }

}
