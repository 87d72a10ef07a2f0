/*
 * Contract for a handler matched to a message by its code: callers set the project, run
 * processAction, then call resolved only when it succeeds.
 */
package com.obriro.elements.view.shooter;

import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public interface ShooterAction<G extends PatternMessage> {

    String code();

    boolean processAction(G entry);

    boolean shouldAct();

    void resolved(G entry);

    void setProject(Project project);

    PsiElement getShooterElement(G entry);
}
