package com.obriro.elements.service.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.Set;

import javax.swing.Icon;

public interface StackElement<E extends PsiElement> {
    String title();

    Icon icon();

    RoledPsiElement element(E e);

    default String role() {
        return null;
    }

    /**
     * Used as the index key only when filterClass returns an empty set.
     */
    Class<E> markingClass();

    /**
     * The super java elements place additional elements for handling
     *
     * @return additional java classes for mapping
     */
    default Set<Class<? extends E>> filterClass(){
        return Set.of();
    }

    /**
     * Only elements returning true here are indexed for collection.
     */
    boolean checkElement();

    void setCheckElement(boolean check);

    /**
     * Return group for UI
     * @return group name
     */
    String group();

    void setProject(Project project);

    default void update(RoledPsiElement rpe){

    }
}
