package com.obriro.elements.view.solutions;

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
 * The Solutions tool window shows solution kind, role and element; its title actions and its
 * gear's Hide/Show Markers act on it, and double-clicking a role opens it in the Explorer.
 */
class SolutionsWindowTest {

    @Test
    void treeHoldsSolutionKindRoleElementAndItsActionsActOnIt() {
        StandInProject project = StandInProjects.openExample();
        ToolWindowImpl window = WindowDriver.window(project, "Solutions");
        Tree tree = WindowDriver.tree(window);

        WindowDriver.click(window.getComponent(), SolutionsFactory.SolutionsExpandAll.class);
        List<String> rows = WindowDriver.rows(tree);
        assertTrue(rows.containsAll(List.of("Endpoint > Endpoint/RestControllerClassAnnotation > BookController",
                "Bean > Bean/SpringServiceAnnotation > PriceService", "Data > Data/PythonTable > Author",
                "Entry > Entry/Application > Flask")), rows::toString);
        assertEquals(((ElementNode) tree.getModel().getRoot()).descendants(), rows.size());

        WindowDriver.select(tree, "Data > Data/PythonTable > Author");
        WindowDriver.click(window.getComponent(), SolutionsFactory.SolutionsToParent.class);
        assertEquals("Data > Data/PythonTable", WindowDriver.selected(tree));

        WindowDriver.click(window.getComponent(), SolutionsFactory.SolutionsCollapseAll.class);
        assertEquals(List.of("Bean", "Data", "Endpoint", "Entry"), WindowDriver.rows(tree));

        assertTrue(WindowDriver.markers(project, "BookController.java").contains("Solution class marker"));
        assertEquals("Show Markers", WindowDriver.gear(window));
        assertEquals(List.of("Annotation", "Annotation"), WindowDriver.markers(project, "BookController.java"));
        assertEquals("Hide Markers", WindowDriver.gear(window));
        assertTrue(WindowDriver.markers(project, "BookController.java").contains("Solution class marker"));

        WindowDriver.doubleClick(tree, "Endpoint > Endpoint/RestControllerClassAnnotation");
        ToolWindowImpl explorer = WindowDriver.window(project, "Explorer");
        Content tab = explorer.getContentManager().getSelectedContent();
        assertTrue(explorer.isActive());
        assertEquals("Endpoint/RestControllerClassAnnotation", tab.getTabName());
        assertEquals("RestController", tab.getDisplayName());
    }
}
