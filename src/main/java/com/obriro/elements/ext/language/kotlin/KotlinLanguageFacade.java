/*
 * Plugs the Kotlin filter, renderer and file processor into the language facade framework and
 * supplies its display title, icon and tip.
 */
package com.obriro.elements.ext.language.kotlin;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.FileProcessor;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class KotlinLanguageFacade extends AbstractLanguageFacade {
    @Override
    public FileProcessor fileProcessor() {
        // Each factory call returns a new instance, so no state is shared between callers.
        return new KotlinFileProcessor();
    }

    @Override
    public ElementFilter elementFilter() {
        return new KotlinElementFilter();
    }

    @Override
    public ElementRenderer elementRenderer() {
        return new KotlinElementRenderer();
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Kotlin";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.KT;
    }

    @Override
    public String tip() {
        // Unlike title, tip carries no config annotation.
        return "Kotlin syntax bridge";
    }
}
