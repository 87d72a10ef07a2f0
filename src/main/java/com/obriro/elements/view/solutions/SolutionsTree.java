/*
 * Tree for the Solutions tool window, rooted at a SolutionsRoot and exposed as an ISolutionPanel.
 * findElementNode maps a category string to its node one or two levels below the root.
 */
package com.obriro.elements.view.solutions;

import com.obriro.elements.ext.stack.StackGroups;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionPanel;
import com.obriro.elements.view.AbstractViewTree;
import com.intellij.openapi.project.Project;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class SolutionsTree extends AbstractViewTree implements ISolutionPanel {

  public SolutionsTree(Project project) {
    super(project, new SolutionsRoot(project));
  }

  @Override
  @Nullable
  public ElementNode findElementNode(String category) {
    if (StackGroups.SOLUTIONS.contains(category)) {
      return categoryChild(root, category);
    }
    // Example: a group "A" in SOLUTIONS and the category "A.b" lead to root child "A", then its
    // child "A.b". The first prefix group found as a node decides the result, even when that
    // result is null.
    for (String solution : StackGroups.SOLUTIONS) {
      if (category.startsWith(solution)) {
        ElementNode solutionNode = categoryChild(root, solution);
        if (Objects.nonNull(solutionNode)) {
          return categoryChild(solutionNode, category);
        }
      }
    }
    // Reached when no group in SOLUTIONS is a prefix of the category or none exists as a root
    // child.
    return null;
  }
}
