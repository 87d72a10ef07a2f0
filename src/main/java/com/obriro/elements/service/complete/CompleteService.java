/*
 * A project service that owns a CompleteContent. On construction it loads the config holder,
 * gathers elements from every registered provider extension, and registers itself with the app
 * config service; dispose removes that registration. getAllConfigs bundles the holder with every
 * element, so save and load act on all of them in one call.
 */
package com.obriro.elements.service.complete;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.complete.config.CompleteConfigHolder;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class CompleteService implements Service, Disposable {
    /**
     * The extension point id under which providers register. The field is per instance and
     * package-visible.
     */
    ExtensionPointName<CompleteElementProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.completeElementProvider");
    private final CompleteContent content;

    public CompleteService(Project p) {
        // content must exist before initComponent, which reads it through getConfigs and
        // getProject.
        content = new CompleteContent(p);
        initComponent();
    }

    public static CompleteService getInstance(Project project) {
        // The contributors null-check this result before using it.
        return ServiceManager.getService(project, CompleteService.class);
    }


    public CompleteConfigHolder getConfigs(){
        return  content.getConfigHolder();
    }

    public Set<CompleteElement> getCompleteElements() {
        return content.getCompleteElements();
    }


    public void addCompleteElementProvider(CompleteElementProvider provider) {
        content.addCompleteElementProvider(provider);
    }

    @Override
    public ServiceContent getContent() {
        return content;
    }

    @Override
    public Collection getAllConfigs() {
        // A raw list with the config holder first, followed by every element, as one batch for the
        // project config service.
        List cl = new ArrayList();
        cl.add(getConfigs());
        cl.addAll(getCompleteElements());
        return cl;
    }

    @Override
    public void saveAllConfigs(){
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement cp) {
        // The cast requires the view element to be a ConfigProfile; any other kind throws
        // ClassCastException.
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) cp);
    }

    @Override
    public void loadAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
    }

    @Override
    public void dispose() {
        // Undoes the addService call made in initComponent.
        AppConfigService.getInstance(content.getProject()).removeService(this);
    }

    private void initComponent(){
        CompleteConfigHolder cch = getConfigs();
        // The holder is loaded before providers are added. Each element's own config is loaded as
        // CompleteContent adds it.
        ProjectConfigService.getInstance(content.getProject()).load(cch);
        EP_NAME_PROVIDER.getExtensionList().forEach(this::addCompleteElementProvider);

        // Registration comes last, after the holder and elements are loaded.
        AppConfigService.getInstance(content.getProject()).addService(this);
    }


}
