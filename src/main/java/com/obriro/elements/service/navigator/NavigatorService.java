/*
 * Project-level navigator service that hands every lookup to one NavigatorContent and handles
 * saving and loading of its config holder. Construction loads the config holder from the project
 * config service, adds every provider from the navigatorProvider extension point, then registers
 * itself with the app config service. dispose removes that registration. accept and navigate
 * forward to the content, so their null and empty rules are the content's.
 */
package com.obriro.elements.service.navigator;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.Service;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.navigator.config.NavigatorConfigHolder;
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

public class NavigatorService implements Service, Disposable, INavigatorService {

    /**
     * Extensions declared under this name are read once, in initComponent, while the service is
     * constructed.
     */
    ExtensionPointName<NavigatorProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.navigatorProvider");

    private final NavigatorContent content;

    public NavigatorService(Project project) {
        content = new NavigatorContent(project);
        initComponent();
    }

    public static NavigatorService getInstance(Project project) {
        // Looks the service up by its interface and casts, so the registered implementation must
        // be this class or the cast fails.
        return (NavigatorService) ServiceManager.getService(project, INavigatorService.class);
    }

    @Override
    public NavigatorContent getContent() {
        return content;
    }

    public void addProvider(NavigatorProvider p) {
        content.addProvider(p);
    }

    public NavigatorConfigHolder getConfigs() {
        return content.getConfigHolder();
    }

    @Override
    public Set<NavigatorElement> accept(RoledPsiElement rpe) {
        return content.accept(rpe);
    }

    @Override
    public Set<NavigatorElement> accept(PsiElement rpe) {
        return content.accept(rpe);
    }

    @Override
    public Set<Navigator.NavigatorSupplier> navigate(RoledPsiElement rpe) {
        return content.navigate(rpe);
    }

    @Override
    public Set<Navigator.NavigatorSupplier> navigate(PsiElement pe) {
        return content.navigate(pe);
    }

    @Override
    public Collection getAllConfigs() {
        // The config holder is the only entry, so save and load act on the navigator settings
        // alone.
        List cl = new ArrayList();
        cl.add(getConfigs());
        return cl;
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement cp) {
        // The view element is cast to ConfigProfile, so callers must pass a profile or a
        // ClassCastException follows.
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) cp);
    }

    @Override
    public void loadAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
    }

    @Override
    public void dispose() {
        AppConfigService.getInstance(content.getProject()).removeService(this);
    }

    private void initComponent() {
        NavigatorConfigHolder sch = this.getConfigs();
        ProjectConfigService.getInstance(content.getProject()).load(sch);
        this.EP_NAME_PROVIDER.getExtensionList().forEach(e -> {
            this.addProvider(e);
        });
        AppConfigService.getInstance(content.getProject()).addService(this);
    }

}
