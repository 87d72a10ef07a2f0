/*
 * Holds a project's user scripts, gathered from providers, together with the script currently
 * marked active. Scripts are bound to the project as they are added. getInstalled returns a copy
 * of the set without the plugin-install scripts.
 */
package com.obriro.elements.team.script;

import com.obriro.elements.service.ServiceContent;
import com.intellij.openapi.project.Project;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class ScriptContent implements ServiceContent {

    private final Project project;
    private final Set<UserScript> scripts = new HashSet<>();
    private UserScript active;

    public ScriptContent(Project project) {
        this.project = project;
    }

    /**
     * Each script is bound before insertion, so every stored script knows its project; a script
     * equal to one already held is not added again.
     */
    public void addUserScriptProvider(ScriptProvider provider) {
        final Set<UserScript> providedScripts = provider.getUserScripts();
        for (UserScript script : providedScripts) {
            script.setProject(project);
        }
        scripts.addAll(providedScripts);
    }

    public void clearUserScriptProvider() {
        scripts.clear();
    }

    /**
     * Returns the live set, so changes made by callers show up here.
     */
    public Set<UserScript> getUserScripts() {
        return scripts;
    }

    public Set<UserScript> getInstalled() {
        synchronized (scripts) {
            // Builds a new set each call, leaving out every InstallPluginScript.
            return scripts.stream().filter(s -> !(s instanceof InstallPluginScript)).collect(Collectors.toSet());
        }
    }

    public Project getProject() {
        return project;
    }

    public UserScript getActive() {
        return active;
    }

    public void setActive(UserScript active) {
        this.active = active;
    }
}
