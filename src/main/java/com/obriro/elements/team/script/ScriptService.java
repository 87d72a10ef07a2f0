/*
 * Project-level service. When constructed, it fills a ScriptContent from every ScriptProvider
 * registered at the userScriptProvider extension point, then passes script queries and the
 * active-script setting through to it. The same scripts also serve as the configs saved and loaded
 * through the project config service.
 */
package com.obriro.elements.team.script;

import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

@Service(Service.Level.PROJECT)
public final class ScriptService implements com.obriro.elements.service.Service {

    public static final ExtensionPointName<ScriptProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.userScriptProvider");
    private final ScriptContent content;

    public ScriptService(Project project) {
        content = new ScriptContent(project);
        // Providers are read once, here; calling initComponent again re-adds every provider's
        // scripts, and equal scripts collapse in the set.
        initComponent();
    }

    public static ScriptService getInstance(Project project) {
        return project.getService(ScriptService.class);
    }

    public void addUserScriptProvider(ScriptProvider provider) {
        content.addUserScriptProvider(provider);
    }

    public void clearUserScriptProvider() {
        content.clearUserScriptProvider();
    }

    public Set<UserScript> getUserScripts() {
        return content.getUserScripts();
    }

    public Set<UserScript> getInstalled() {
        return content.getInstalled();
    }

    public UserScript getActive() {
        return content.getActive();
    }

    public void setActive(UserScript active) {
        content.setActive(active);
    }

    public void initComponent() {
        // Each provider goes through addUserScriptProvider, so its scripts are bound to this
        // project before they are stored.
        EP_NAME_PROVIDER.getExtensionList().forEach(this::addUserScriptProvider);
    }

    @Override
    public ScriptContent getContent() {
        return content;
    }

    @Override
    public Collection<UserScript> getAllConfigs() {
        // Returns a fresh list copy, so the config service works on a snapshot of the current
        // scripts.
        return new ArrayList<>(getUserScripts());
    }

    @Override
    public void saveAllConfigs() {
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(com.obriro.elements.ui.ViewElement viewElement) {
        // The view element must be a ConfigProfile, or this cast throws ClassCastException.
        ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) viewElement);
    }

    @Override
    public void loadAllConfigs() {
        // Loading uses the same getAllConfigs collection as saving, so both act on the same
        // scripts.
        ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
    }
}
