/*
 * Registers Java support with the language service: it hands out the Java file processor, element
 * filter and renderer, and supplies the title, icon and tip text used in configuration.
 */
package com.obriro.elements.ext.language.java;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.FileProcessor;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JavaLanguageFacade extends AbstractLanguageFacade {

    /**
     * Each call builds a new instance, as the filter and renderer getters also do; nothing is
     * cached here.
     */
    @Override
    public FileProcessor fileProcessor() {
        return new JavaFileProcessor();
    }

    @Override
    public ElementFilter elementFilter() {
        return new JavaElementFilter();
    }

    @Override
    public ElementRenderer elementRenderer() {
        return new JavaElementRenderer();
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Java";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.JAVA;
    }

    @Override
    public String tip() {
        return "Java syntax bridge";
    }
}
