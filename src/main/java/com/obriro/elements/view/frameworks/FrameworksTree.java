/*
 * A view tree rooted at FrameworksRoot that finds a category's node either directly under the root
 * or one level below a framework node whose name prefixes the category.
 */
package com.obriro.elements.view.frameworks;

import com.obriro.elements.ext.stack.StackGroups;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IFrameworkPanel;
import com.obriro.elements.view.AbstractViewTree;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.Nullable;

public class FrameworksTree extends AbstractViewTree implements IFrameworkPanel {

    public FrameworksTree(Project project) {
        super(project, new FrameworksRoot(project));
    }

    @Override
    public @Nullable ElementNode findElementNode(String category) {
        if (StackGroups.FRAMEWORKS.contains(category)) {
            return categoryChild(root, category);
        } else {
            // For example, with framework X, category X.web looks up X under the root and then
            // X.web under it. The first prefix whose node exists decides the result, so if X.web
            // is absent the method returns null without trying other frameworks.
            for (String framework : StackGroups.FRAMEWORKS) {
                if (category.startsWith(framework)) {

                    var elementNode = categoryChild(root, framework);
                    if (elementNode != null) {
                        return categoryChild(elementNode, category);
                    }
                }
            }
        }
        return null;
    }
}
