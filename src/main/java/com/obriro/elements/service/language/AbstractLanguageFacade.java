/*
 * Base for a language integration. It supplies an element filter, optionally a file processor and
 * a renderer, and carries an availability flag.
 */
package com.obriro.elements.service.language;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.ui.ViewElement;

public abstract class AbstractLanguageFacade implements ViewElement {

    @BooleanConfig
    protected boolean availableLanguage;

    protected static final String NOT_AVAILABLE = " (Not available)";

    public FileProcessor fileProcessor() {
        // Returns null unless overridden. LanguageContent adds this result to its processor set
        // when the language is available.
        return null;
    }

    public abstract ElementFilter elementFilter();

    public ElementRenderer elementRenderer() {
        // Returns a new instance on each call; LanguageContent compares its class to skip facades
        // that keep this default.
        return new DefaultElementRenderer();
    }

    public void setAvailableLanguage(boolean isAvailable) {
        this.availableLanguage = isAvailable;
    }

    public boolean isAvailableLanguage() {
        return this.availableLanguage;
    }
}
