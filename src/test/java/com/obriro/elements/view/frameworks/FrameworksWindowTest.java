package com.obriro.elements.view.frameworks;

import com.intellij.openapi.wm.impl.ToolWindowImpl;
import com.intellij.standin.StandInProject;
import com.intellij.ui.content.Content;
import com.intellij.ui.treeStructure.Tree;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.view.WindowDriver;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Frameworks tool window shows framework, role and element; its title actions and its gear's
 * Hide/Show Markers act on it, and double-clicking a role opens it in the Explorer.
 */
class FrameworksWindowTest {

    @Test
    void treeHoldsFrameworkRoleElementAndItsActionsActOnIt() {
        StandInProject project = StandInProjects.openExample();
        ToolWindowImpl window = WindowDriver.window(project, "Frameworks");
        Tree tree = WindowDriver.tree(window);

        WindowDriver.click(window.getComponent(), FrameworksFactory.FrameworksExpandAll.class);
        List<String> rows = WindowDriver.rows(tree);
        assertTrue(rows.containsAll(List.of("Spring Framework > SPRING_FRAMEWORK/GetMappingMethodAnnotation > list",
                "Java Persistence API (JSR 338) > JPA/IdFieldAnnotation > id",
                "Django > PYTHON_DJANGO/DjangoModel > Author", "React > JS_REACT/UseState > useState")), rows::toString);
        assertEquals(((ElementNode) tree.getModel().getRoot()).descendants(), rows.size());

        WindowDriver.select(tree, "Spring Framework > SPRING_FRAMEWORK/GetMappingMethodAnnotation > list");
        WindowDriver.click(window.getComponent(), FrameworksFactory.FrameworksToParent.class);
        assertEquals("Spring Framework > SPRING_FRAMEWORK/GetMappingMethodAnnotation", WindowDriver.selected(tree));

        WindowDriver.click(window.getComponent(), FrameworksFactory.FrameworksCollapseAll.class);
        assertEquals(List.of("Django", "Flask", "Java Persistence API (JSR 338)", "React", "Spring Framework"),
                WindowDriver.rows(tree));

        assertTrue(WindowDriver.markers(project, "BookController.java").contains("Annotation"));
        assertEquals("Show Markers", WindowDriver.gear(window));
        assertEquals(List.of("Solution class marker"), WindowDriver.markers(project, "BookController.java"));
        assertEquals("Hide Markers", WindowDriver.gear(window));
        assertTrue(WindowDriver.markers(project, "BookController.java").contains("Annotation"));

        WindowDriver.doubleClick(tree, "Spring Framework > SPRING_FRAMEWORK/GetMappingMethodAnnotation");
        ToolWindowImpl explorer = WindowDriver.window(project, "Explorer");
        Content tab = explorer.getContentManager().getSelectedContent();
        assertTrue(explorer.isActive());
        assertEquals("SPRING_FRAMEWORK/GetMappingMethodAnnotation", tab.getTabName());
        assertEquals("@GetMapping", tab.getDisplayName());
    }
}
