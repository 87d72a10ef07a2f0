/*
 * Source side of the view tree. It supplies the ViewNode producers for a node and receives the
 * diff from DefaultElementNode.applyChildren through childrenChanged. It also provides the project
 * that nodes use for service lookups.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.openapi.project.Project;

import java.util.Set;

public interface IViewContent {
    
    Set<ViewNode> nodesFor(ElementNode node);
    
    /**
     * Inserted indexes refer to the new child list, and removed indexes refer to the old one, in
     * step with the removed array.
     */
    void childrenChanged(ElementNode node, int[] insertedIndexes, int[] removedIndexes, ElementNode[] removed);
    
    void dataChanged(Set<RoledPsiElement> elements);
    
    ElementNode findElementNode(String parameterType);
    
    Project getProject();
}
