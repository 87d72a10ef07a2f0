/*
 * Receives either a whole stack report or an incremental change of removed, updated and inserted
 * roled elements.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.psi.RoledPsiElement;

import java.util.Set;

public interface StackConsumer {
    void stacked(StackRoleReport stack);

    void stacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated, Set<RoledPsiElement> inserted);

}
