/*
 * Contract for a team inspection: it supplies a profile and a name and returns the PSI elements it
 * finds in a project.
 */
package com.obriro.elements.team.inspection;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InspectionGigaTeam {
	@NotNull
	String gigaTeamProfile();

	@NotNull
	String gigaTeamName();

	@NotNull
	List<PsiElement> inspectElements(Project project);
}
