/*
 * Per-project state of the completion service: a config holder and the set of elements gathered
 * from providers, each loaded with its saved config and given the project.
 */
package com.obriro.elements.service.complete;

import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.complete.config.CompleteConfigHolder;
import com.obriro.elements.service.config.ProjectConfigService;
import com.intellij.openapi.project.Project;

import java.util.HashSet;
import java.util.Set;

public class CompleteContent implements ServiceContent {
    private final CompleteConfigHolder configHolder;
    private final Project project;
    private final Set<CompleteElement> elements = new HashSet<>();

    public CompleteContent(Project p) {
        project = p;
        configHolder = new CompleteConfigHolder();
    }

    public Project getProject() {
        return project;
    }

    public CompleteConfigHolder getConfigHolder() {
        return configHolder;
    }

    /**
     * Loads each provider's elements from project config before binding them to the project and
     * adding them. Being a HashSet, the set drops elements that are equal to ones already held.
     */
    public void addCompleteElementProvider(CompleteElementProvider provider) {
        Set<CompleteElement> mis = provider.getElements();
        ProjectConfigService.getInstance(project).load(mis);
        for (CompleteElement mi : mis) {
            mi.setProject(project);
        }
        elements.addAll(mis);
    }



    public Set<CompleteElement> getCompleteElements() {
        // Returns the live set, so callers' changes alter this content.
        return elements;
    }
}
