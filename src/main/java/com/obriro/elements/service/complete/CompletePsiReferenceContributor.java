/*
 * Registers with the platform one reference provider per AbstractPsiReferenceCompleteElement in
 * the default project's CompleteService, matched by each element's pattern.
 */
package com.obriro.elements.service.complete;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceRegistrar;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class CompletePsiReferenceContributor extends PsiReferenceContributor {

    @Override
    public void registerReferenceProviders(@NotNull PsiReferenceRegistrar registrar) {
        // The default project's service is used, so only elements it holds at registration time
        // are seen.
        Project project = ProjectManager.getInstance().getDefaultProject();
        CompleteService  cs = CompleteService.getInstance(project);
        // If the service is missing, no providers are registered. Elements are registered whatever
        // their shouldUsed value.
        if (cs != null) {
            Set<CompleteElement> elements = cs.getCompleteElements();
            elements.stream().
                    filter(element -> element instanceof AbstractPsiReferenceCompleteElement).
                    map(element -> (AbstractPsiReferenceCompleteElement) element)
                    .forEach(
                            element -> {
                                registrar.registerReferenceProvider(element.getPattern(), element.getProvider());
                            }
                    );
        }
    }
}
