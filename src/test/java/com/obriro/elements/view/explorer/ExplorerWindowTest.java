package com.obriro.elements.view.explorer;

import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.wm.impl.ToolWindowImpl;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInProject;
import com.intellij.ui.content.Content;
import com.intellij.ui.treeStructure.Tree;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.ext.explorer.implinheritview.ImplInheritPanel;
import com.obriro.elements.view.WindowDriver;
import com.obriro.elements.view.action.newUI.LocateAction;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A role opened in the Explorer gets a tab with its structure tree and Locate; selecting an
 * element there shows the tools that fit it (Preview, Annotation, Overriding, Diagram).
 */
class ExplorerWindowTest {

    @Test
    void categoryTabShowsItsStructureTreeLocateAndTheToolsOfTheSelectedElement() {
        StandInProject project = StandInProjects.open((p, root) -> {
            JavaPsiBuilder.file(p, "javax.servlet.http")
                    .clazz("HttpServlet", c -> c.method("void", "doGet", m -> m.param("String", "req"))).buildLibrary();
            JavaPsiBuilder.file(p, "shop").imports("javax.servlet.http.HttpServlet")
                    .clazz("BookServlet", c -> c.extendsType("HttpServlet")
                            .method("void", "doGet", m -> m.annotation("Override").param("String", "req")))
                    .write(new File(root, "shop/BookServlet.java"));
            JavaPsiBuilder.file(p, "shop").imports("org.springframework.web.bind.annotation.RestController",
                            "org.springframework.web.bind.annotation.GetMapping")
                    .clazz("BookController", c -> c.annotation("RestController")
                            .method("String", "list", m -> m.annotation("GetMapping", "\"/books\"").returns(Expr.str("[]"))))
                    .write(new File(root, "shop/BookController.java"));
        });
        Tree frameworks = WindowDriver.tree(WindowDriver.window(project, "Frameworks"));
        ToolWindowImpl explorer = WindowDriver.window(project, "Explorer");

        WindowDriver.doubleClick(frameworks, "Java Servlet (JSR-369) > SERVLET/HttpServletInherit");
        ExplorerTab tab = (ExplorerTab) explorer.getContentManager().getSelectedContent().getComponent();
        Tree structure = WindowDriver.tree(explorer);
        assertEquals(List.of("BookServlet"), WindowDriver.rows(structure));
        WindowDriver.select(structure, "BookServlet");
        assertEquals(List.of("Overriding", "Preview", "Diagram"), tools(tab));
        WindowDriver.ui(() -> ((JTabbedPane) tab.getSecondComponent()).setSelectedIndex(1));
        assertTrue(WindowDriver.find(tab, JTextArea.class, a -> true).getText()
                .contains("class BookServlet extends HttpServlet"));
        Tree overriding = WindowDriver.find(WindowDriver.find(tab, ImplInheritPanel.class, p -> true), Tree.class, t -> true);
        assertEquals(List.of("HttpServlet", "doGet"), WindowDriver.ui(() -> IntStream.range(0, overriding.getRowCount())
                .mapToObj(i -> ((PsiNamedElement) ((DefaultMutableTreeNode) overriding.getPathForRow(i).getLastPathComponent())
                        .getUserObject()).getName()).toList()));

        assertFalse(open(project, "BookServlet.java"));
        WindowDriver.click(tab, LocateAction.class);
        assertTrue(open(project, "BookServlet.java"));

        WindowDriver.doubleClick(frameworks, "Spring Framework > SPRING_FRAMEWORK/GetMappingMethodAnnotation");
        ExplorerTab mapping = (ExplorerTab) explorer.getContentManager().getSelectedContent().getComponent();
        WindowDriver.select(WindowDriver.tree(explorer), "list");
        assertEquals(List.of("Annotation", "Preview"), tools(mapping));
        JTabbedPane mappingTools = (JTabbedPane) mapping.getSecondComponent();
        assertEquals("Preview", WindowDriver.ui(() -> mappingTools.getTitleAt(mappingTools.getSelectedIndex())));
    }

    /**
     * Tabs of one name show their solution kind, a role already open is selected rather than
     * opened twice, and a kind's own explorer view (an endpoint's mappings) replaces the plain one.
     */
    @Test
    void tabsOfOneNameShowTheirKindAndARoleOpensOneTab() {
        StandInProject project = StandInProjects.openExample();
        Tree solutions = WindowDriver.tree(WindowDriver.window(project, "Solutions"));
        ToolWindowImpl explorer = WindowDriver.window(project, "Explorer");

        WindowDriver.doubleClick(solutions, "Bean > Bean/SpringRestControllerAnnotation");
        assertEquals(List.of("RestController"), names(explorer));
        WindowDriver.doubleClick(solutions, "Endpoint > Endpoint/RestControllerClassAnnotation");
        assertEquals(List.of("Endpoint/RestController", "Bean/RestController"), names(explorer));
        Tree endpoints = WindowDriver.tree(explorer);
        WindowDriver.select(endpoints, "BookController > list");
        assertEquals(List.of("BookController", "BookController > list"), WindowDriver.rows(endpoints));
        WindowDriver.doubleClick(solutions, "Bean > Bean/SpringRestControllerAnnotation");
        assertEquals(List.of("Endpoint/RestController", "Bean/RestController"), names(explorer));
        assertEquals("Bean/RestController", explorer.getContentManager().getSelectedContent().getDisplayName());

        WindowDriver.click(explorer.getComponent(), b -> "Close Endpoint/RestController".equals(b.getToolTipText()));
        assertEquals(List.of("RestController"), names(explorer));
    }

    private static List<String> tools(ExplorerTab tab) {
        return WindowDriver.ui(() -> {
            JTabbedPane tabbed = (JTabbedPane) tab.getSecondComponent();
            return IntStream.range(0, tabbed.getTabCount()).mapToObj(tabbed::getTitleAt).toList();
        });
    }

    private static List<String> names(ToolWindowImpl window) {
        return Arrays.stream(window.getContentManager().getContents()).map(Content::getDisplayName).toList();
    }

    private static boolean open(StandInProject project, String name) {
        return Arrays.stream(FileEditorManager.getInstance(project).getOpenFiles()).anyMatch(f -> f.getName().equals(name));
    }
}
