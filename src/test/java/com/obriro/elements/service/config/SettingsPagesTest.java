/*
 * Builds every project settings page registered under com.intellij.projectConfigurable through its
 * Project constructor and drives its Swing check tree or counting table directly. Helpers walk the
 * component hierarchy (all, find), collect the setting rows of either view kind (leaves, collect)
 * and read or flip a row by dispatching on its node type, so one loop serves both views. The first
 * test flips a row, applies, and reads the project's properties file back. The second clicks
 * toolbar buttons by their text and inspects the role report through the dialogs DialogWrapper
 * records, a static list cleared after each test.
 */
package com.obriro.elements.service.config;

import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.standin.ExtensionBean;
import com.intellij.standin.StandInApplication;
import com.intellij.standin.StandInProject;
import com.intellij.ui.SearchTextField;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.treeStructure.Tree;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.ext.config.ProJava;
import com.obriro.elements.service.config.view.AbstractConfigStructured;
import com.obriro.elements.service.config.view.ConfigCheckTree;
import com.obriro.elements.service.config.view.ConfigCountingTable;
import com.obriro.elements.service.config.view.FilterConfigCountingTable;
import com.obriro.elements.service.stack.config.StackRoleReportDialog;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.StackService;

import java.awt.Component;
import java.awt.Container;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.treetable.TreeTableNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The settings pages the host creates from plugin.xml: each builds its panel, apply writes the
 * project's .obriro/obriro.properties and reset shows what was applied; the stack page's toolbar
 * acts on its table and Report... opens the role report.
 */
class SettingsPagesTest {

    /**
     * Shown dialogs are kept in a static list, so each test starts without the previous test's
     * dialogs; the second test relies on this when it reads the last entry.
     */
    @AfterEach
    void forgetDialogs() {
        DialogWrapper.clearShownDialogs();
    }

    @Test
    void everyPageBuildsAppliesToTheProjectFileAndResets() throws Exception {
        StandInProject project = StandInProjects.openExample();
        List<ExtensionBean> pages = StandInApplication.getInstance().getExtensionBeans("com.intellij.projectConfigurable");
        // The count ties the test to plugin.xml: adding or removing a project page changes it.
        assertEquals(9, pages.size());
        for (ExtensionBean bean : pages) {
            Configurable page = page(bean, project);
            // Every page's panel must hold an AbstractConfigStructured view; find returns null
            // otherwise, and leaves then fails on the null root.
            AbstractConfigStructured view = find(page.createComponent(), AbstractConfigStructured.class);
            if (leaves(view).isEmpty()) {
                // nothing registered to choose from (no chart actions, no completions)
                assertFalse(page.isModified(), bean.attribute("id"));
                continue;
            }
            // Only the first setting row is used, and its value is inverted so the change shows
            // whatever the default is: a row showing false is set to true, and apply must then
            // write "true".
            Object leaf = leaves(view).get(0);
            Object setting = userObject(leaf);
            boolean applied = !value(leaf);
            setValue(leaf, applied);
            assertTrue(page.isModified(), bean.attribute("id"));
            page.apply();
            // saved builds the key from the setting's class name and its first @BooleanConfig
            // field, so after apply the file must hold that key with the new value.
            assertEquals(String.valueOf(applied), saved(project, setting), bean.attribute("id"));

            // The row is flipped back without applying, so reset has to bring back the applied
            // value instead of keeping the panel's current state.
            setValue(leaf, !applied);
            page.reset();
            // the profiles page opens with no profile ticked for applying
            boolean shown = page instanceof ConfigConfigDialog ? false : applied;
            // leafOf finds the row again by the identity of its setting object rather than reusing
            // the earlier node, so the check holds even if reset rebuilds the rows.
            assertEquals(shown, value(leafOf(view, setting)), bean.attribute("id"));
        }

        // The profiles page applies the profile the user picks: Java developer PRO switches the
        // stack elements on again.
        StackElement<?> element = StackService.getInstance(project).getStackElements().iterator().next();
        // The first stack element is switched off so that applying the profile has something to
        // switch back on.
        element.setCheckElement(false);
        ConfigConfigDialog profiles = new ConfigConfigDialog(project);
        ConfigCheckTree tree = find(profiles.createComponent(), ConfigCheckTree.class);
        // The ProJava row is picked by the type of its user object, not by its label.
        ConfigCheckTree.ConfigTreeNode pro = (ConfigCheckTree.ConfigTreeNode) leaves(tree).stream()
                .filter(l -> userObject(l) instanceof ProJava).findFirst().orElseThrow();
        // Selection is changed on the event thread, and the row is both selected and ticked before
        // apply.
        SwingUtilities.invokeAndWait(() -> tree.getTree().setSelectionPath(new TreePath(pro.getPath())));
        pro.setValue(true);
        profiles.apply();
        assertTrue(element.checkElement());

        // The first application-level page must show the fixed label and start unmodified.
        Configurable team = (Configurable) StandInApplication.getInstance()
                .getExtensionBeans("com.intellij.applicationConfigurable").get(0).getInstance();
        assertEquals("GIGA TEAM", find(team.createComponent(), JBLabel.class).getText());
        assertFalse(team.isModified());
    }

    @Test
    void stackPageToolbarActsOnTheTableAndReportOpensTheRoleReport() throws Exception {
        StandInProject project = StandInProjects.openExample();
        // Only the page with id StackSourceConfigDialog is built; orElseThrow fails the test if it
        // is not registered.
        Configurable page = page(StandInApplication.getInstance().getExtensionBeans("com.intellij.projectConfigurable")
                .stream().filter(b -> b.attribute("id").equals("StackSourceConfigDialog")).findFirst().orElseThrow(), project);
        JComponent panel = page.createComponent();
        FilterConfigCountingTable table = find(panel, FilterConfigCountingTable.class);
        // The number of top-level group rows is the row count when all is collapsed, and the
        // baseline for the expand and collapse checks.
        int groups = table.getRootNode().getChildCount();

        click(panel, "Deselect All");
        assertTrue(leaves(table).stream().noneMatch(SettingsPagesTest::value));
        // After Deselect All the table no longer matches the stored settings, so the page must
        // report itself modified.
        assertTrue(page.isModified());
        click(panel, "Select All");
        assertTrue(leaves(table).stream().allMatch(SettingsPagesTest::value));
        click(panel, "Expand All");
        // Expanding adds at least one child row to the groups, so the count goes above groups;
        // collapsing must bring it back to exactly groups.
        assertTrue(table.getTable().getRowCount() > groups);
        click(panel, "Collapse All");
        assertEquals(groups, table.getTable().getRowCount());

        click(panel, "Filter");
        assertTrue(table.getFilterOn());
        SearchTextField filter = find(panel, SearchTextField.class);
        // Setting the text and posting the field's action event on the event thread runs the
        // filter as pressing Enter would.
        SwingUtilities.invokeAndWait(() -> {
            filter.setText("@TmsLink");
            filter.getTextEditor().postActionEvent();
        });
        List<Object> shown = leaves(table);
        assertFalse(shown.isEmpty());
        // leaves walks the table's current root, so only rows left by the filter are checked; each
        // must be a stack element whose title contains the typed text.
        assertTrue(shown.stream().allMatch(l -> ((StackElement<?>) userObject(l)).title().contains("@TmsLink")), shown::toString);

        // The queued CANCEL_EXIT_CODE answers the modal report dialog in advance, so the click
        // does not wait for a user.
        DialogWrapper.queueAnswer(DialogWrapper.CANCEL_EXIT_CODE);
        click(panel, "Report...");
        List<DialogWrapper> dialogs = DialogWrapper.getShownDialogs();
        // The report is the last dialog shown; assertInstanceOf both checks and casts it.
        StackRoleReportDialog report = assertInstanceOf(StackRoleReportDialog.class, dialogs.get(dialogs.size() - 1));
        TreeModel roles = find(report.getCenterPanel(), Tree.class).getModel();
        List<String> roleRows = new ArrayList<>();
        // The report tree is two levels deep, roles then elements, and each row becomes role text,
        // a space and element text, e.g. Endpoint/RestControllerClassAnnotation
        // shop.web.BookController.
        for (Object role : Collections.list(((DefaultMutableTreeNode) roles.getRoot()).children())) {
            for (Object element : Collections.list(((DefaultMutableTreeNode) role).children())) {
                roleRows.add(role + " " + element);
            }
        }
        assertTrue(roleRows.contains("Endpoint/RestControllerClassAnnotation shop.web.BookController"), roleRows::toString);
    }

    /** The page as the host creates it: with its (Project) constructor. */
    private static Configurable page(ExtensionBean bean, Project project) throws Exception {
        // As the host does, the class named by the instance attribute must have a public
        // constructor taking a Project, or getConstructor throws.
        return (Configurable) Class.forName(bean.attribute("instance")).getConstructor(Project.class).newInstance(project);
    }

    /** What the project's .obriro/obriro.properties holds for the setting's boolean. */
    private static String saved(Project project, Object setting) throws Exception {
        Properties saved = new Properties();
        // The file is read anew on every call, so it shows what the last apply wrote; a missing
        // file makes FileReader throw.
        try (Reader r = new FileReader(Path.of(project.getBasePath(), ".obriro/obriro.properties").toFile())) {
            saved.load(r);
        }
        // The loop returns on its first pass, so only the first field with @BooleanConfig counts;
        // the key is the canonical class name, a dot and the field name, and null comes back when
        // no such field or key exists.
        for (var f : org.apache.commons.lang3.reflect.FieldUtils.getFieldsWithAnnotation(setting.getClass(), BooleanConfig.class)) {
            return saved.getProperty(setting.getClass().getCanonicalName() + "." + f.getName());
        }
        return null;
    }

    private static void click(Container panel, String text) throws Exception {
        // Buttons are matched by exact text across the whole panel, the first in pre-order
        // winning; none found fails with an AssertionError naming the text.
        AbstractButton button = all(panel, AbstractButton.class).stream().filter(b -> text.equals(b.getText()))
                .findFirst().orElseThrow(() -> new AssertionError("no button " + text));
        // invokeAndWait blocks until doClick's listeners have run on the event thread, so the next
        // assertion sees their effect.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** The setting rows (not the group rows) of a check tree or a counting table. */
    private static List<Object> leaves(AbstractConfigStructured view) {
        List<Object> leaves = new ArrayList<>();
        // Group rows carry a String user object and are skipped; every other ConfigTreeNode at any
        // depth counts as a setting row.
        if (view instanceof ConfigCheckTree tree) {
            for (Object n : Collections.list(tree.getRootNode().depthFirstEnumeration())) {
                if (n instanceof ConfigCheckTree.ConfigTreeNode cn && !(cn.getUserObject() instanceof String)) leaves.add(cn);
            }
        } else {
            // Any view that is not a check tree is taken to be a counting table.
            collect(((ConfigCountingTable) view).getRootNode(), leaves);
        }
        return leaves;
    }

    private static void collect(TreeTableNode node, List<Object> into) {
        // The same rule as for the tree; the parent is added before its children, so rows come in
        // pre-order.
        if (node instanceof ConfigCountingTable.ConfigCountingTreeNode cn && !(cn.getUserObject() instanceof String)) into.add(cn);
        for (TreeTableNode c : Collections.list(node.children())) collect(c, into);
    }

    private static Object leafOf(AbstractConfigStructured view, Object setting) {
        // Identity, not equals, so the row must hold the very setting object taken earlier.
        return leaves(view).stream().filter(l -> userObject(l) == setting).findFirst().orElseThrow();
    }

    /**
     * Like value and setValue, treats anything that is not a ConfigTreeNode as a
     * ConfigCountingTreeNode.
     */
    private static Object userObject(Object leaf) {
        return leaf instanceof ConfigCheckTree.ConfigTreeNode n ? n.getUserObject()
                : ((ConfigCountingTable.ConfigCountingTreeNode) leaf).getUserObject();
    }

    private static boolean value(Object leaf) {
        return leaf instanceof ConfigCheckTree.ConfigTreeNode n ? n.getValue()
                : ((ConfigCountingTable.ConfigCountingTreeNode) leaf).getValue();
    }

    private static void setValue(Object leaf, boolean value) {
        if (leaf instanceof ConfigCheckTree.ConfigTreeNode n) n.setValue(value);
        else ((ConfigCountingTable.ConfigCountingTreeNode) leaf).setValue(value);
    }

    /**
     * The first match in pre-order of the component hierarchy, or null when there is none.
     */
    private static <T> T find(Component c, Class<T> type) {
        List<T> found = all(c, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The component itself is tested before its children, and only Containers are descended into.
     */
    private static <T> List<T> all(Component c, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(c)) found.add(type.cast(c));
        if (c instanceof Container ct) for (Component k : ct.getComponents()) found.addAll(all(k, type));
        return found;
    }
}
