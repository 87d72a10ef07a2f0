package com.obriro.elements.service.view;

import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.project.Project;

import java.util.List;

/**
 * A view contribution: it decides which element nodes it accepts, builds their children, and
 * carries a priority, a group and an in-use switch.
 */
public interface ViewNode extends ViewElement {
    boolean accept(ElementNode node);

    List<ElementNode> createChildren(ElementNode node);

    /**
     * A value of -1 makes this node replace all other matching nodes in ViewContent.nodesFor.
     */
    int priority();

    String group();

    void setUse(boolean use);

    boolean isUse();

    void setProject(Project project);
}
