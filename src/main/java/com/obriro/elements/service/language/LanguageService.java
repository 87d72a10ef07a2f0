/*
 * Project service wrapping one LanguageContent. It fills the content from extension point
 * providers at construction and forwards facade, filter, processor and renderer queries to it. It
 * saves and loads the language config holder through the project config service, and stays
 * registered with the application config service while alive.
 */
package com.obriro.elements.service.language;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.language.config.LanguageConfigHolder;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class LanguageService implements Service, Disposable, ILanguageService {

    /**
     * Extension point whose providers are added during construction.
     */
    ExtensionPointName<LanguageProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.languageProvider");
    protected LanguageContent content;

    public LanguageService(Project project) {
        this.content = new LanguageContent(project);
        initComponent();
    }

    @Override
    public void dispose() {
        AppConfigService.getInstance(this.content.getProject()).removeService(this);
    }

    public static LanguageService getInstance(Project project) {
        // Casts the registered ILanguageService implementation, so that implementation must be
        // this class or a subclass.
        return (LanguageService) ServiceManager.getService(project, ILanguageService.class);
    }

    public Set<AbstractLanguageFacade> getAllLanguages() {
        // Returns the content's set of registered facades itself, not a copy.
        return content.getAllLanguages();
    }

    public Set<FileProcessor> getAvailableFileProcessors() {
        return content.getAvailableFileProcessors();
    }

    public Set<ElementFilter> getAvailableFilters() {
        return content.getAvailableFilters();
    }

    public LanguageConfigHolder getConfigs() {
        return content.getConfigHolder();
    }

    public void addLanguageProvider(LanguageProvider lp) {
        // The provider's facades are marked available as they are added.
        this.content.addLanguageProvider(lp);
    }

    @Override
    public ServiceContent getContent() {
        return this.content;
    }

    @Override
    public Collection getAllConfigs() {
        // A new list on each call, with the language config holder as its only entry.
        List cl = new ArrayList<>();
        cl.add(getConfigs());
        return cl;
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(this.content.getProject())
                .save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement cp) {
        // cp must be a ConfigProfile, or the cast throws ClassCastException.
        ProjectConfigService.getInstance(this.content.getProject())
                .save(getAllConfigs(), (ConfigProfile) cp);
    }

    @Override
    public void loadAllConfigs() {
        ProjectConfigService.getInstance(this.content.getProject())
                .load(getAllConfigs());
    }

    private void initComponent() {
        // Loads the saved config into the holder first, then registers the provider facades, and
        // registers with the application config service last, which dispose undoes.
        var sch = getConfigs();
        ProjectConfigService.getInstance(this.content.getProject()).load(sch);

        EP_NAME_PROVIDER.getExtensionList().forEach(this::addLanguageProvider);

        AppConfigService.getInstance(this.content.getProject()).addService(this);
    }

    @Override
    public ElementRenderer renderer(PsiElement pe) {
        // Cached per element class inside LanguageContent; falls back to a new
        // DefaultElementRenderer.
        return content.renderer(pe);
    }
}
