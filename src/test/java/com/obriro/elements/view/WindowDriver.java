/*
 * Tree rows are addressed as text paths. path walks ElementNode children from the root, matching
 * each " > " part with label. label turns a TreePath back into the same text, skipping the root,
 * so select and doubleClick accept exactly what rows and selected return. ui runs each Swing read
 * or write through the application's invokeAndWait. Actions are followed by a wait for idle, so
 * their queued effects are visible to the next read.
 */
package com.obriro.elements.view;

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.codeInsight.daemon.LineMarkerInfo;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.openapi.wm.impl.ToolWindowImpl;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.ui.treeStructure.Tree;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.tree.TreePath;

/**
 * Drives the plug-in's tool windows as a user does, on the UI thread: finds trees and buttons,
 * clicks and double-clicks, and reads tree rows as paths of labels ("Spring Framework > role >
 * name": a category node by its category, an element node by its name); runs gear menu actions and
 * reads gutter markers.
 */
public final class WindowDriver {

    private WindowDriver() {
    }

    /**
     * invokeAndWait takes a Runnable, so the value is handed out through a list; get(0) is filled
     * because the call returns only after the supplier has run.
     */
    public static <T> T ui(Supplier<T> s) {
        List<T> result = new ArrayList<>();
        ApplicationManager.getApplication().invokeAndWait(() -> result.add(s.get()));
        return result.get(0);
    }

    public static void ui(Runnable r) {
        ApplicationManager.getApplication().invokeAndWait(r);
    }

    public static ToolWindowImpl window(Project project, String id) {
        return (ToolWindowImpl) ToolWindowManager.getInstance(project).getToolWindow(id);
    }

    /** The first tree inside the window's selected content. */
    public static Tree tree(ToolWindowImpl window) {
        // Null when the selected content holds no Tree.
        return ui(() -> find(window.getContentManager().getSelectedContent().getComponent(), Tree.class, c -> true));
    }

    /** The visible rows, each as the path of labels to it. */
    public static List<String> rows(Tree tree) {
        return ui(() -> {
            List<String> rows = new ArrayList<>();
            // getRowCount counts only rows whose parents are expanded, so collapsed children are
            // not listed.
            for (int i = 0; i < tree.getRowCount(); i++) {
                rows.add(label(tree.getPathForRow(i)));
            }
            return rows;
        });
    }

    public static String selected(Tree tree) {
        // Null when nothing is selected, because label passes a null path through as null.
        return ui(() -> label(tree.getSelectionPath()));
    }

    /** Selects the node at that path of labels, expanding its parents. */
    public static void select(Tree tree, String path) {
        ui(() -> {
            TreePath p = path(tree, path);
            // Expanding the parent path makes the node a visible row before it is selected.
            tree.expandPath(p.getParentPath());
            tree.setSelectionPath(p);
        });
        StandInProjects.idle();
    }

    /** Selects the node at that path of labels and double-clicks it. */
    public static void doubleClick(Tree tree, String path) {
        select(tree, path);
        ui(() -> {
            Rectangle r = tree.getPathBounds(tree.getSelectionPath());
            // A press with click count 2, one pixel inside the row bounds, left button, handed
            // straight to the tree's listeners instead of being posted to the event queue; only
            // mousePressed is called.
            MouseEvent e = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                    r.x + 1, r.y + 1, 2, false, MouseEvent.BUTTON1);
            Arrays.stream(tree.getMouseListeners()).forEach(l -> l.mousePressed(e));
        });
        StandInProjects.idle();
    }

    /** Clicks the toolbar button of the first action of that type inside the component. */
    public static void click(Component in, Class<? extends AnAction> action) {
        // Toolbar buttons are matched by the AnAction stored in their client properties under the
        // AnAction class key.
        click(in, b -> action.isInstance(b.getClientProperty(AnAction.class)));
    }

    /** Clicks the first button inside the component that passes the test. */
    public static void click(Component in, Predicate<AbstractButton> button) {
        // doClick fires the button's listeners as a user click does, and the wait for idle lets
        // the work it queues finish.
        ui(() -> find(in, AbstractButton.class, button).doClick());
        StandInProjects.idle();
    }

    /** Runs the window's first gear menu action as the menu does; gives the text the menu shows next. */
    public static String gear(ToolWindowImpl window) {
        // getChildren(null) lists the gear actions without an event; only the first is used.
        AnAction action = window.getAdditionalGearActions().getChildren(null)[0];
        // Executes now, with no input event, from the window component under the ToolwindowPopup
        // place.
        ui(() -> ActionManager.getInstance().tryToExecute(action, null, window.getComponent(), "ToolwindowPopup", true));
        // A fresh event is built and update run on it after the action has run, so the returned
        // text is what the menu would show when opened again.
        AnActionEvent e = AnActionEvent.createEvent(action, window.getComponent(), "ToolwindowPopup");
        action.update(e);
        return e.getPresentation().getText();
    }

    /** The tooltips of the gutter markers of the project file of that name. */
    public static List<String> markers(Project project, String fileName) {
        // The first project file with exactly that name; orElseThrow fails when there is none.
        PsiFile file = PsiManager.getInstance(project).getProjectFiles().stream()
                .filter(f -> f.getName().equals(fileName)).findFirst().orElseThrow();
        // The tooltips keep the order of the computed markers.
        return DaemonCodeAnalyzer.getInstance(project).computeLineMarkers(file).stream()
                .map(LineMarkerInfo::getLineMarkerTooltip).toList();
    }

    /** The first component of that type inside in (in included) that passes the test. */
    public static <T> T find(Component in, Class<T> type, Predicate<T> test) {
        if (type.isInstance(in) && test.test(type.cast(in))) {
            return type.cast(in);
        }
        if (in instanceof Container c) {
            for (Component child : c.getComponents()) {
                T found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TreePath path(Tree tree, String path) {
        ElementNode node = (ElementNode) tree.getModel().getRoot();
        // The root itself is never matched; the first part names one of its children, so
        // "Data/PythonTable > Book > title" goes three levels below the root.
        for (String part : path.split(" > ")) {
            node = node.childrenList().stream().filter(c -> label(c).equals(part)).findFirst()
                    .orElseThrow(() -> new AssertionError("No " + part + " in " + path));
        }
        return node.path();
    }

    private static String label(TreePath path) {
        if (path == null) {
            return null;
        }
        // skip(1) drops the root, matching path, which starts below it; the parts are joined with
        // " > ".
        return Arrays.stream(path.getPath()).skip(1).map(n -> label((ElementNode) n)).collect(Collectors.joining(" > "));
    }

    private static String label(ElementNode node) {
        // Checked before the RoledPsiNode case, so a category node is always labelled by its
        // category; other non-roled nodes fall back to their title.
        if (node instanceof CategoryNode c) {
            return c.getCategory();
        }
        return node instanceof RoledPsiNode r ? r.getRoled().name() : node.title();
    }
}
