/*
 * Keeps a project's registered language facades and derives file processors, filters and renderers
 * from them. Providers add facades through addLanguageProvider, which marks each one available.
 * Renderer lookups are cached by the element's runtime class.
 */
package com.obriro.elements.service.language;

import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.language.config.LanguageConfigHolder;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LanguageContent implements ServiceContent {

    protected Project project;
    protected LanguageConfigHolder configHolder;
    protected Set<AbstractLanguageFacade> languages = new HashSet<>();
    protected Map<Class<? extends PsiElement>, AbstractLanguageFacade> renderers = new HashMap<>();
    protected Set<AbstractLanguageFacade> allLanguages = new HashSet<>();

    public LanguageContent(Project project) {
        this.project = project;
        configHolder = new LanguageConfigHolder();
    }

    public LanguageConfigHolder getConfigHolder() {
        return configHolder;
    }

    public Project getProject() {
        return project;
    }

    public Set<AbstractLanguageFacade> getAllLanguages() {
        return languages;
    }


    /**
     * Only available facades contribute, and a facade whose fileProcessor is not overridden adds
     * null.
     */
    public Set<FileProcessor> getAvailableFileProcessors() {
        Set<FileProcessor> processors = new HashSet<>();
        for (AbstractLanguageFacade language : languages) {
            if (language.isAvailableLanguage()) processors.add(language.fileProcessor());
        }
        return processors;
    }

    /**
     * Takes the filter of every registered facade, without checking availability.
     */
    public Set<ElementFilter> getAvailableFilters() {
        Set<ElementFilter> filters = new HashSet<>();
        for (AbstractLanguageFacade language : languages) {
            filters.add(language.elementFilter());
        }
        return filters;
    }

    public ElementRenderer renderer(PsiElement pe) {
        // A cached facade is reused for every later element of the same runtime class.
        AbstractLanguageFacade f = renderers.get(pe.getClass());
        if (f == null) {
            for (AbstractLanguageFacade pf : languages) {
                // Facades whose renderer is the default are skipped, because
                // DefaultElementRenderer.accept returns true and would claim every element. The
                // first accepting facade in hash set order wins.
                if (pf.elementRenderer().getClass() != DefaultElementRenderer.class && pf.elementRenderer().accept(pe)) {
                    f = pf;
                    break;
                }
            }
            // Only a match is cached, so a class with no match is searched again on each call.
            if (f != null) renderers.put(pe.getClass(), f);
        }
        // Without a match, a new DefaultElementRenderer is returned.
        return f == null ? new DefaultElementRenderer() : f.elementRenderer();
    }


    public void addLanguageProvider(LanguageProvider provider) {
        Set<AbstractLanguageFacade> languages = provider.getLanguages();
        Set<AbstractLanguageFacade> envired = new HashSet<>();
        for (AbstractLanguageFacade language : languages) {
            envired.add(language);
            language.setAvailableLanguage(true);
            allLanguages.add(language);
        }
        this.languages.addAll(envired);
    }
}
