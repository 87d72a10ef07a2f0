/*
 * Base service that fronts a ConfigContent: save passes each config object to the content and then
 * persists it. Load reads persisted data first and then fills the given objects. getContent and
 * getConfigContent expose the same content instance.
 */
package com.obriro.elements.service.config;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.config.ConfigConfigHolder;
import com.intellij.openapi.application.ApplicationManager;

import java.util.Collection;

public abstract class AbstractConfigService implements Service {

    /**
     * Subclasses may replace this default instance in their constructors.
     */
    protected ConfigContent configContent = new ConfigContent();

    public ConfigContent getConfigContent() {
        return configContent;
    }

    @Override
    public ServiceContent getContent() {
        return configContent;
    }

    public ConfigConfigHolder getConfigs() {
        return configContent.getConfigs();
    }

    /**
     * Unlike the collection overloads, this one persists even in unit-test mode.
     */
    public void save(Object configs) {
        configContent.save(configs);
        configContent.saveConfig();
    }

    public void save(Collection configs) {
        for (Object config : configs
        ) {
            configContent.save(config);
        }
        // Writing to storage is skipped while unit tests run, so the configs are only updated in
        // memory.
        if (!ApplicationManager.getApplication().isUnitTestMode()) {
            configContent.saveConfig();
        }
    }

    public void save(Collection configs, ConfigProfile profile) {
        for (Object config : configs
        ) {
            configContent.save(config);
        }
        if (!ApplicationManager.getApplication().isUnitTestMode()) {
            configContent.saveConfig();
        }
    }

    /**
     * The stored data must be read before it is copied into the object, otherwise load would fill
     * the object from whatever the content last held.
     */
    public void load(Object configs) {
        configContent.loadConfig();
        configContent.load(configs);
    }

    public void load(Collection configs) {
        configContent.loadConfig();
        // The stored data is read once, and then each config in turn is filled from it.
        for (Object config : configs
        ) {
            configContent.load(config);
        }
    }
}
