/*
 * At construction, registers one completion provider, with its type and place, for each
 * AbstractCompletionCompleteElement held by the default project's CompleteService.
 */
package com.obriro.elements.service.complete;

import com.intellij.codeInsight.completion.CompletionContributor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;

import java.util.Set;

public class CompleteCompletionContributor extends CompletionContributor {
    public CompleteCompletionContributor() {
        // Uses the default project, not an open one, so only elements present in that project's
        // service when this contributor is built get registered.
        Project project = ProjectManager.getInstance().getDefaultProject();
        CompleteService cs = CompleteService.getInstance(project);
        // With no service, nothing is registered. shouldUsed is not checked here, so switched-off
        // elements are registered too.
        if (cs != null) {
            Set<CompleteElement> elements = cs.getCompleteElements();
            elements.stream().
                    filter(element -> element instanceof AbstractCompletionCompleteElement).
                    map(element -> (AbstractCompletionCompleteElement) element)
                    .forEach(
                            element -> {
                                extend(element.getType(), element.getPlace(), element.getProvider());
                            }
                    );
        }
    }
}
