/*
 * Contract for a view element shown in the explorer. It declares its title, icon, component and
 * position, is initialized with a project, decides per node whether it applies, and reports a
 * rating used for ordering.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;

import java.util.Comparator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

public interface ExplorerElement extends ViewElement {

    String eTitle();

    Icon eIcon();

    JComponent eComponent();

    void init(Project project);

    boolean accept(ElementNode rp);

    void selected(ElementNode rp);

    int rating();

    ExplorerPosition position();

    default List<AnAction> left() {
        return List.of();
    }


    class ExplorerComparator implements Comparator<ExplorerElement> {

        @Override
        public int compare(ExplorerElement o1, ExplorerElement o2) {
            // Orders by ascending rating, so lower values come first.
            return Integer.compare(o1.rating(), o2.rating());
        }
    }
}
