/*
 * Application-wide config service kept as a single lazily created instance, or the registered
 * service in unit-test mode. It keeps a set of registered services, and applyConfigProfile gathers
 * their configs into one set, lets the profile change them and asks each service to save.
 * Profile-related calls are forwarded to the config content. initComponent loads the stored config
 * holder and then adds profile providers from an extension point.
 */
package com.obriro.elements.service.config;

import com.obriro.elements.service.AppService;
import com.obriro.elements.service.Service;
import com.obriro.elements.service.config.config.ConfigConfigHolder;
import com.obriro.elements.service.config.distribution.SingleConfigDistributionModel;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JPanel;

public class AppConfigService extends AbstractConfigService implements Disposable, AppService {

    /**
     * Created on the first getInstance call outside unit-test mode and reused afterwards.
     */
    private static AppConfigService INSTANCE;

    ExtensionPointName<ConfigProfileProvider> EP_NAME =
            ExtensionPointName.create("com.obriro.elements.configProfileProvider");

    /**
     * The set is backed by a concurrent map, so services can be added or removed while
     * applyConfigProfile iterates without a ConcurrentModificationException.
     */
    private final Set<Service> services = ConcurrentHashMap.newKeySet();

    public AppConfigService(Project project) {
        // The no-arg constructor leaves the plain ConfigContent from the base class. The casts in
        // profilePanel, showProfile and getProjectConfigFile therefore succeed only on instances
        // built here.
        configContent = new AppConfigContent(new SingleConfigDistributionModel(project.getBasePath()));
    }

    public AppConfigService() {
    }

    /**
     * Whichever getInstance overload runs first picks the constructor. For example, getInstance()
     * followed by getInstance(p) returns the instance without project data, and p is ignored.
     */
    public static AppConfigService getInstance() {
        if (ApplicationManager.getApplication().isUnitTestMode()) {
            return ServiceManager.getService(AppConfigService.class);
        }
        if (INSTANCE == null) {
            INSTANCE = new AppConfigService();
            INSTANCE.initComponent();
        }
        return INSTANCE;
    }

    public static AppConfigService getInstance(Project project) {
        if (ApplicationManager.getApplication().isUnitTestMode()) {
            return ServiceManager.getService(AppConfigService.class);
        }
        if (INSTANCE == null) {
            INSTANCE = new AppConfigService(project);
            INSTANCE.initComponent();
        }
        return INSTANCE;
    }

    public void addConfigProfileProvider(ConfigProfileProvider provider) {
        configContent.addConfigProfileProvider(provider);
    }

    public Set<ConfigProfile> getConfigProfiles() {
        return configContent.getConfigProfiles();
    }

    public Set<PluginConfigProfile> getPluginConfigProfiles() {
        return configContent.getPluginConfigProfiles();
    }

    public void activatePlugins(PluginConfigProfile profile) {
        configContent.activatePlugins(profile);
    }

    public void actualizeForProject(Project project) {
        configContent.actualizeForProject(project);
    }

    public ConfigProfile getConfigProfile(Class<? extends ConfigProfile> clazz) {
        return configContent.getConfigProfile(clazz);
    }

    @Override
    public void addService(Service service) {
        services.add(service);
    }

    @Override
    public void removeService(Service service) {
        services.remove(service);
    }

    /**
     * Every service's configs are merged into one set, the profile changes them in place, and only
     * then does each service save. Saving before profile would store the old values.
     */
    public void applyConfigProfile(ConfigProfile configProfile) {
        Set set = new HashSet();
        services.forEach(service -> {
            set.addAll(service.getAllConfigs());
        });
        configProfile.profile(set);
        services.forEach(service -> {
            service.saveAllConfigs();
        });
    }

    public JPanel profilePanel() {
        return ((AppConfigContent) configContent).profilePanel();
    }

    public void showProfile(Project project) {
        ((AppConfigContent) this.configContent).showProfile(project);
    }

    /**
     * The changed flag is set on the holder before it is saved, so the flag itself is persisted.
     */
    public void configProfileWasChanged() {
        getConfigs().setSelectedChanged(true);
        save(getConfigs());
    }

    /**
     * Both the app and project contents are reloaded first, so each service then loads from fresh
     * data.
     */
    public void loadAllManagerConfigs(Project project) {
        configContent.reloadConfig();
        ProjectConfigService.getInstance(project).getConfigContent().reloadConfig();
        for (Service service : services) {
            service.loadAllConfigs();
        }
    }

    public File getProjectConfigFile(Project project) {
        return ((AppConfigContent) getContent()).getProjectConfigFile(project);
    }

    /**
     * Fills the config holder from storage, then registers one provider per extension found for
     * EP_NAME.
     */
    public void initComponent() {
        ConfigConfigHolder configs = getConfigs();
        load(configs);
        EP_NAME.getExtensionList().forEach(this::addConfigProfileProvider);
    }

    @Override
    public Collection getAllConfigs() {
        List list = new ArrayList();
        list.add(getConfigs());
        return list;
    }

    @Override
    public void saveAllConfigs() {
        save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement profile) {
        // The view element must be a ConfigProfile, or the cast throws ClassCastException.
        save(getAllConfigs(), (ConfigProfile) profile);
    }

    @Override
    public void loadAllConfigs() {
        load(getAllConfigs());
    }

    @Override
    public void dispose() {
        Application application = ApplicationManager.getApplication();
        // Only when the application is still alive, a new message bus connection is opened and at
        // once disconnected.
        if (!application.isDisposed()) {
            application.getMessageBus().connect().disconnect();
        }
    }
}
