/*
 * Drives the Fix tool window with one test shooter. It registers TestShooters as a
 * gigaTeamShootersProvider extension, opens a project with one Java class, shows the window and
 * checks the Empty label, then hands two PatternMessage problems to the ShooterPanel. After that
 * it inspects the tree built from them, clicks a tip link in the selected problem's preview, and
 * presses Skip and Apply on tree nodes, checking each message's status. The static active flag
 * gates the shooter to the test body, and the linked flag records that the tip link ran. All Swing
 * work goes through invokeAndWait, and StandInProjects.idle follows the steps whose results the
 * next assertion reads.
 */
package com.obriro.elements.view.shooter;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.ExtensionBean;
import com.intellij.standin.StandInApplication;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.team.script.AbstractTipLink;
import com.obriro.elements.team.script.InstallPluginScript;
import com.obriro.elements.team.script.ScriptService;
import com.obriro.elements.view.shooter.action.ApplyShooterAction;
import com.obriro.elements.view.shooter.action.SkipShooterAction;
import com.obriro.elements.view.shooter.content.TreeScrollPaneShooterPanel;
import com.obriro.elements.view.shooter.extension.GigaTeamShooterProvider;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.obriro.elements.view.shooter.model.PatternProcessStatus;
import com.obriro.elements.view.shooter.model.PatternTroubleStatus;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Fix tool window shows "Empty" until problems come, then their tree grouped by group; a
 * problem's preview runs its tip links, and Skip and Apply act on the selected problem through the
 * shooter of its code.
 */
class FixToolWindowTest {

    /**
     * Shared by the shooter and both messages, which is how the window pairs the messages with
     * this shooter.
     */
    private static final String CODE = "T3-NAMING";
    /**
     * Volatile because the flags are set on the test thread and may be read inside invokeAndWait
     * tasks on the event thread. Once added, the extension is never removed, so outside the test
     * this flag makes it offer no shooter at all.
     */
    private static volatile boolean active;
    private static volatile boolean linked;

    /** The test's gigaTeamShootersProvider extension: one shooter while the test runs. */
    public static class TestShooters implements GigaTeamShooterProvider {
        /**
         * A single instance, so every call to getShooters hands out the same shooter.
         */
        private static final Shooter SHOOTER = new Shooter();

        @Override
        public Set<ShooterAction<PatternMessage>> getShooters() {
            return active ? Set.of(SHOOTER) : Set.of();
        }
    }

    /** Resolves every problem it is asked to apply; its preview offers one tip link. */
    static class Shooter implements ShooterAction<PatternMessage>, PreviewTipTool {
        @Override
        public List<AbstractTipLink> getTipActions() {
            // Each call builds a new link. The test finds the link's button by its title used as
            // the component name, and handleLink only sets the static linked flag that the test
            // checks.
            return List.of(new AbstractTipLink() {
                @Override
                public String linkTitle() {
                    return "Rename all";
                }

                @Override
                public String linkCode() {
                    return "rename";
                }

                @Override
                public void handleLink() {
                    linked = true;
                }
            });
        }

        @Override
        public String code() {
            return CODE;
        }

        @Override
        public boolean processAction(PatternMessage entry) {
            // Returns true for any message, which together with resolved below lets an Apply click
            // leave the selected message RESOLVED.
            return true;
        }

        @Override
        public boolean shouldAct() {
            return true;
        }

        @Override
        public void resolved(PatternMessage entry) {
            entry.setStatus(PatternProcessStatus.RESOLVED);
        }

        @Override
        public void setProject(Project project) {
        }

        @Override
        public PsiElement getShooterElement(PatternMessage entry) {
            // Points the window at the message's own element, which here is the class built in the
            // test.
            return entry.getPsiElement();
        }
    }

    @Test
    void showsTheProblemsTreeAndSkipAndApplyAct() {
        String pluginId = StandInProjects.ide().getPluginId();
        StandInApplication app = StandInApplication.getInstance();
        // The check and the add run under one lock, and a repeated run in the same application
        // finds the extension already present and skips adding it.
        synchronized (FixToolWindowTest.class) {
            if (app.getExtensionList("com.obriro.elements.gigaTeamShootersProvider").stream().noneMatch(TestShooters.class::isInstance)) {
                app.addExtension("com.obriro.elements.gigaTeamShootersProvider", new ExtensionBean(pluginId,
                        Map.of("implementation", TestShooters.class.getName()), TestShooters.class.getClassLoader()));
            }
        }
        // A one-element array, because the lambda may only assign through an effectively final
        // variable; the file is read only after open returns.
        PsiJavaFile[] file = new PsiJavaFile[1];
        StandInProject project = StandInProjects.open((p, root) -> file[0] = JavaPsiBuilder.file(p, "shop")
                .clazz("price_list", c -> c.field("int", "total")).write(new File(root, "shop/price_list.java")));
        // Turned on after the project is open and reset in finally, so a failed assertion does not
        // leave the shooter active for other tests.
        active = true;
        JFrame[] frame = new JFrame[1];
        try {
            ToolWindow fix = ToolWindowManager.getInstance(project).getToolWindow("Fix");
            app.invokeAndWait(fix::show);
            StandInProjects.idle();
            ShooterPanel panel = find(fix.getComponent(), ShooterPanel.class).findFirst().orElseThrow();
            assertTrue(find(panel, JLabel.class).anyMatch(l -> "Empty".equals(l.getText())));
            // Gives the tool windows a frame so the later height check sees a laid-out panel; the
            // frame is disposed in finally.
            frame[0] = StandInProjects.ide().showToolWindows(project);
            StandInProjects.idle();

            PsiElement clazz = file[0].getClasses()[0];
            // Both messages point at the same class with the same code and the group Naming, so
            // they share one group node; only their text and their WARNING and INFO levels differ.
            PatternMessage rename = new PatternMessage(project, clazz, CODE, "Naming", "Rename price_list", PatternTroubleStatus.WARNING);
            PatternMessage field = new PatternMessage(project, clazz, CODE, "Naming", "Make total final", PatternTroubleStatus.INFO);
            panel.updateContent(List.of(rename, field));
            StandInProjects.idle();
            assertFalse(find(panel, JLabel.class).anyMatch(l -> "Empty".equals(l.getText())));
            // the window already showing lays the problems out
            assertTrue(panel.getShooterContentPanel().getHeight() > 0);
            TreeScrollPaneShooterPanel tree = panel.getShooterContentPanel().getFirstComponent();
            DefaultMutableTreeNode group = (DefaultMutableTreeNode) ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
            assertEquals("Naming", group.getUserObject());
            // The group lists field before rename, the reverse of the order passed to
            // updateContent, so child 0 is "Make total final" and child 1 is "Rename price_list".
            assertEquals(List.of(field, rename), List.of(((DefaultMutableTreeNode) group.getChildAt(0)).getUserObject(),
                    ((DefaultMutableTreeNode) group.getChildAt(1)).getUserObject()));

            // a tip link of the selected problem's preview runs
            ScriptService.getInstance(project).setActive(new InstallPluginScript("T3 Review Skill", "", "t3"));
            // With a script set active above, the rename node is selected and its preview's link
            // is clicked by calling the link's mouse listeners directly, all within one
            // event-thread task.
            StandInApplication.getInstance().invokeAndWait(() -> {
                tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) group.getChildAt(1)).getPath()));
                JButton link = find(panel, JButton.class).filter(b -> "Rename all".equals(b.getName())).findFirst().orElseThrow();
                // A click event at (1, 1) with no modifiers, a click count of 1 and no popup
                // trigger.
                MouseEvent e = new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
                Arrays.stream(link.getMouseListeners()).forEach(l -> l.mouseClicked(e));
            });
            assertTrue(linked);

            // Skip on child 1 marks rename SKIP, and Apply on child 0 resolves field. A later Skip
            // on the already resolved field leaves its status RESOLVED.
            click(tree, group.getChildAt(1), button(panel, SkipShooterAction.class));
            assertEquals(PatternProcessStatus.SKIP, rename.getStatus());
            click(tree, group.getChildAt(0), button(panel, ApplyShooterAction.class));
            assertEquals(PatternProcessStatus.RESOLVED, field.getStatus());
            click(tree, group.getChildAt(0), button(panel, SkipShooterAction.class));
            assertEquals(PatternProcessStatus.RESOLVED, field.getStatus());
        } finally {
            active = false;
            // Disposes the frame only if it was created before any failure, and does so on the
            // event thread.
            if (frame[0] != null) app.invokeAndWait(frame[0]::dispose);
        }
    }

    /** Selects the node in the tree, then clicks the toolbar button. */
    private static void click(TreeScrollPaneShooterPanel tree, TreeNode node, JButton button) {
        // Selection and click run in one event-thread task, so the button acts on the node that
        // was just selected.
        StandInApplication.getInstance().invokeAndWait(() -> {
            tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
            button.doClick();
        });
    }

    private static JButton button(Component panel, Class<? extends AnAction> action) {
        // Toolbar buttons carry their action under the AnAction.class client property, and the
        // first one whose action is of the given class is taken.
        return find(panel, JButton.class).filter(b -> action.isInstance(b.getClientProperty(AnAction.class))).findFirst().orElseThrow();
    }

    private static <T> Stream<T> find(Component c, Class<T> type) {
        // Walks the tree depth-first with each component before its children, yielding those of
        // the wanted type; components that are not containers add no children.
        Stream<Component> children = c instanceof Container k ? Arrays.stream(k.getComponents()) : Stream.empty();
        return Stream.concat(Stream.of(c).filter(type::isInstance).map(type::cast), children.flatMap(k -> find(k, type)));
    }
}
