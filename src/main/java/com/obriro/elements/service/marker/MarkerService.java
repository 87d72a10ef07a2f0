/*
 * Project service in front of MarkerContent. The constructor builds the content, loads the marker
 * config holder's saved settings and registers each enabled markerProvider extension. It then adds
 * itself to the application config service, and dispose removes it again. The config methods treat
 * the holder together with every registered marker as one collection. They save or load that
 * collection through the project config service, optionally under a given profile. Lookup and
 * category calls go straight to the content.
 */
package com.obriro.elements.service.marker;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.marker.config.MarkerConfigHolder;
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

public class MarkerService implements Service, Disposable {

    /**
     * Extension point from which marker providers are read. It is read once, during construction.
     */
    ExtensionPointName<MarkerProvider> EP_NAME = ExtensionPointName.create("com.obriro.elements.markerProvider");
    private final MarkerContent content;

    public MarkerService(Project project) {
        content = new MarkerContent(project);
        initComponent();
    }

    public static MarkerService getInstance(Project project) {
        return ServiceManager.getService(project, MarkerService.class);
    }

    public MarkerConfigHolder getConfigs() {
        return content.getConfigHolder();
    }

    public Set<MarkerElement> getMarkerInfos() {
        return content.getMarkerInfos();
    }

    public MarkerElement getMaxPriorityMarker(ElementFilter ef, PsiElement e) {
        return content.getMaxPriorityMarker(ef, e);
    }

    public Set<MarkerElement> getMarkers(PsiElement e) {
        return content.getMarkers(e);
    }

    public void setEnable(MarkerCategory c, boolean enable) {
        content.setEnable(c, enable);
    }

    public Boolean getEnable(MarkerCategory c) {
        return content.getEnable(c);
    }

    /**
     * A provider whose isEnabled returns false adds no markers at all.
     */
    public void addPresentProvider(MarkerProvider markerProvider) {
        if (markerProvider.isEnabled())
            content.addMarkerProvider(markerProvider);
    }

    @Override
    public MarkerContent getContent() {
        return content;
    }


    @Override
    public Collection getAllConfigs() {
        // A raw list lets the holder and the markers, which have unrelated types, share one
        // collection. The holder comes first.
        List cl = new ArrayList();
        cl.add(getConfigs());
        cl.addAll(getMarkerInfos());
        return cl;
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement cp) {
        // The view element is cast to ConfigProfile, so anything passed here must be a profile.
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

    /**
     * Order matters: the holder is loaded first, and each provider's markers are loaded inside
     * addMarkerProvider. Only after that is the service added to the application config service.
     */
    private void initComponent() {
        var sch = getConfigs();
        ProjectConfigService.getInstance(content.getProject()).load(sch);
        EP_NAME.getExtensionList().forEach(this::addPresentProvider);
        AppConfigService.getInstance(content.getProject()).addService(this);
    }
}
