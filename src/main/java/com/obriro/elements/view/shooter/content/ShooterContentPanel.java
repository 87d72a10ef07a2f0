package com.obriro.elements.view.shooter.content;

import com.obriro.elements.view.shooter.action.ApplyShooterAction;
import com.obriro.elements.view.shooter.action.CollapseAllShooterAction;
import com.obriro.elements.view.shooter.action.ExpandAllShooterAction;
import com.obriro.elements.view.shooter.action.SkipShooterAction;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.ui.JBSplitter;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBScrollPane;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * ShooterContentPanel is a subclass of JBPanel. This class provides a panel where
 * two components can be added and separated by a splitter.
 */
public class ShooterContentPanel extends JBPanel<ShooterContentPanel> {

    /**
     * Splits the space evenly between the tree and the preview.
     */
    public static final float PROPORTION = 0.5f;

    private final TreeScrollPaneShooterPanel firstComponent;
    private final PreviewEditorShooterPanel secondComponent;
    private final Project project;

    /**
     * Sole constructor.  Initializes the panel with given project.
     *
     * @param project Shooter panels project
     */
    public ShooterContentPanel(Project project) {
        this.project = project;
        this.setLayout(new BorderLayout());
        // false arranges the two components side by side, not stacked.
        JBSplitter splitter = new JBSplitter(false, PROPORTION);

        // The preview panel is built first because the tree constructor takes it.
        this.secondComponent = new PreviewEditorShooterPanel();
        this.firstComponent = new TreeScrollPaneShooterPanel(secondComponent, project);

        // Only the tree is wrapped in a scroll pane. The preview panel is added directly.
        splitter.setFirstComponent(new JBScrollPane(firstComponent));
        splitter.setSecondComponent(secondComponent);
        this.add(splitter, BorderLayout.CENTER);
        // The toolbar sits on the left edge, outside the splitter.
        this.add(createToolBar(), BorderLayout.WEST);
    }

    /**
     * Returns the first component that generates tree problem
     *
     * @return First component with problem tree
     */
    public TreeScrollPaneShooterPanel getFirstComponent() {
        return firstComponent;
    }

    /**
     * Returns the second component  that generates preview editor with current problems
     *
     * @return Second component with problem preview editor
     */
    public PreviewEditorShooterPanel getSecondComponent() {
        return secondComponent;
    }

    /**
     * Creates the JPanel representing the tool bar.
     *
     * @return A JPanel instance which contains the tool bar components
     */
    private JPanel createToolBar() {
        JBPanel<?> toolBarPanel = new JBPanel(new BorderLayout());
        DefaultActionGroup actionGroup = new DefaultActionGroup();
        // firstComponent is assigned before the constructor calls this method.
        if (firstComponent != null) {
            actionGroup.add(new ExpandAllShooterAction(firstComponent));
            actionGroup.add(new CollapseAllShooterAction(firstComponent));
            actionGroup.add(new SkipShooterAction(firstComponent));
            actionGroup.add(new ApplyShooterAction(firstComponent));
        }

        // false makes the toolbar vertical, to match its placement on the left edge.
        ActionToolbar shooterActionToolbar = ActionManager.getInstance().createActionToolbar("ShooterActionToolbar", actionGroup, false);
        // Actions resolve their data context from this component.
        shooterActionToolbar.setTargetComponent(toolBarPanel);
        toolBarPanel.add(shooterActionToolbar.getComponent(), BorderLayout.WEST);
        return toolBarPanel;
    }

}
