/*
 * Project-level service that owns a ViewContent and mostly forwards calls to it. On construction
 * it loads the view config holder from the project config service, registers every view-provider
 * extension, and registers itself with the application config service. Disposal unregisters it
 * again. Saving and loading work on one list: the config holder followed by every view node.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.Service;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.view.config.ViewConfigHolder;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ViewService implements Disposable, Service {
    /**
     * Both extension-point names are instance fields, resolved when getExtensionList is called in
     * initComponent.
     */
    ExtensionPointName<PythonExplorerEnrichment> ENRICHMENT_PROVIDER = ExtensionPointName.create("com.obriro.elements.enrichmentProvider");
    ExtensionPointName<ViewNodeProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.viewProvider");
    private final ViewContent content;

    public ViewService(Project project) {
        this.content = new ViewContent(project);
        // Runs inside the constructor, so the content exists before configs load and providers
        // register.
        initComponent();
    }

    /**
     * The service is looked up per project, so each open project has its own ViewContent.
     */
    public static ViewService getInstance(Project project) {
        return ServiceManager.getService(project, ViewService.class);
    }

    public void addViewPanel(IViewPanel panel) {
        content.addViewPanel(panel);
    }

    public void removeViewPanel(IViewPanel panel) {
        content.removeViewPanel(panel);
    }

    public IViewPanel getViewPanel(Class<? extends IViewPanel> view) {
        return content.getViewPanel(view);
    }

    public void setFrameworkPanel(IFrameworkPanel panel) {
        content.setFrameworkPanel(panel);
    }

    public IFrameworkPanel getFrameworkPanel() {
        return content.getFrameworkPanel();
    }

    public void focusFrameworkOn(RoledPsiElement roled) {
        content.focusFrameworkOn(roled);
    }

    public void setSolutionPanel(ISolutionPanel panel) {
        content.setSolutionPanel(panel);
    }

    public ISolutionPanel getSolutionPanel() {
        return content.getSolutionPanel();
    }

    public void focusSolutionOn(RoledPsiElement roled) {
        content.focusSolutionOn(roled);
    }

    public void resetView() {
        content.resetView();
    }

    public boolean ready() {
        return content.ready();
    }

    public Set<ViewNode> getAllNodes() {
        return content.getAllNodes();
    }

    public ViewConfigHolder getConfigs() {
        return content.getConfigHolder();
    }

    @Override
    public ServiceContent getContent() {
        return content;
    }

    public void addViewNodeProvider(ViewNodeProvider provider) {
        content.addViewNodeProvider(provider);
    }

    public void removeViewNodeProvider(ViewNodeProvider provider) {
        content.removeViewNodeProvider(provider);
    }

    public Set<ViewNode> getNodes() {
        return content.getNodes();
    }

    @Override
    public Collection getAllConfigs() {
        // Raw list: the config holder goes first and the view nodes follow in set order. Save and
        // load both rebuild this list from the current nodes.
        List configs = new ArrayList();
        configs.add(getConfigs());
        configs.addAll(getNodes());
        return configs;
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement cp) {
        // cp must be a ConfigProfile; any other ViewElement causes a ClassCastException from the
        // cast.
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) cp);
    }

    @Override
    public void loadAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
    }

    public void initComponent() {
        ViewConfigHolder configHolder = getConfigs();
        // The holder is loaded before any provider is registered, and the nodes are not loaded
        // here.
        ProjectConfigService.getInstance(content.getProject()).load(configHolder);
        EP_NAME_PROVIDER.getExtensionList().forEach(this::addViewNodeProvider);
        AppConfigService.getInstance(content.getProject()).addService(this);
        // getExtensionList creates the registered enrichment extensions; the toString result is
        // discarded.
        ENRICHMENT_PROVIDER.getExtensionList().forEach(c -> c.toString());
    }

    public void projectClosed() {
        // Undoes the addService registration from initComponent.
        AppConfigService.getInstance(content.getProject()).removeService(this);
    }

    @Override
    public void dispose() {
        projectClosed();
    }
}
