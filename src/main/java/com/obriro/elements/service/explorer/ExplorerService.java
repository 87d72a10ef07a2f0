/*
 * Project service that owns one ExplorerContent and forwards explorer queries and right tab state
 * to it. It registers itself with the application config service while alive and removes itself on
 * dispose. Config save and load go through the project config service, using a collection that
 * holds the explorer config holder.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.explorer.config.ExplorerConfigHolder;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IViewPanel;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ExplorerService implements Service, Disposable, IExplorerService {

    /**
     * Extension point whose providers are added during construction.
     */
    ExtensionPointName<ExplorerProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.explorerProvider");

    private final ExplorerContent content;

    public ExplorerService(Project project) {
        this.content = new ExplorerContent(project);
        initComponent();
    }

    public static ExplorerService getInstance(Project project) {
        // Casts the registered IExplorerService implementation, so that implementation must be
        // this class or a subclass.
        return (ExplorerService) ServiceManager.getService(project, IExplorerService.class);
    }

    @Override
    public ExplorerContent getContent() {
        return content;
    }

    public void addProvider(ExplorerProvider provider) {
        this.content.addProvider(provider);
    }

    public ExplorerConfigHolder getConfigs() {
        return content.getConfigHolder();
    }

    @Override
    public IViewPanel bottom() {
        // Delegates to the tool window lookup in ExplorerContent, so it returns null when the
        // selected content holds no view panel.
        return this.content.bottom();
    }

    @Override
    public ExplorerElement bottom(ElementNode rp) {
        return this.content.bottom(rp);
    }

    @Override
    public ExplorerElement bottom(ElementNode rp, Class<ExplorerElement> clazz) {
        return this.content.bottom(rp, clazz);
    }

    @Override
    public List<ExplorerElement> tools(ElementNode rp) {
        return this.content.tools(rp);
    }

    @Override
    public ExplorerElement bar(ElementNode rp) {
        return this.content.bar(rp);
    }

    @Override
    public Collection getAllConfigs() {
        // A new list on each call, so changing it does not affect the service.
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
        ProjectConfigService.getInstance(this.content.getProject())
                .save(getAllConfigs(), (ConfigProfile) cp);
    }

    @Override
    public void loadAllConfigs() {
        ProjectConfigService.getInstance(this.content.getProject())
                .load(getAllConfigs());
    }

    @Override
    public void dispose() {
        // Undoes the addService call made in initComponent.
        AppConfigService.getInstance(this.content.getProject()).removeService(this);
    }


    /**
     * Returns the content's live set, not a copy.
     */
    public Set<ExplorerElement> explorers() {
        return this.content.explorers();
    }

    @Override
    public void setLastRightTab(String title) {
        this.content.setLastRightTab(title);
    }

    @Override
    public String getLastRightTab() {
        return this.content.getLastRightTab();
    }

    @Override
    public void setRight(float right) {
        this.content.setRight(right);
    }

    @Override
    public float getRight() {
        return this.content.getRight();
    }

    private void initComponent() {
        // Loads the saved explorer config into the holder first, then registers the provider
        // elements, and registers with the application config service last.
        var sch = getConfigs();
        ProjectConfigService.getInstance(this.content.getProject()).load(sch);

        // Each provider's elements are initialized with the project inside
        // ExplorerContent.addProvider.
        EP_NAME_PROVIDER.getExtensionList().forEach(this::addProvider);

        AppConfigService.getInstance(this.content.getProject()).addService(this);
    }
}
