// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.ActionToolbar.
package com.intellij.openapi.actionSystem;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A row or column of buttons, one per action of a group, each running its action with an event
 * whose project comes from the target component.
 */
public class ActionToolbar {
    private final String place;
    private final ActionGroup group;
    private final JPanel component;
    private JComponent target;

    ActionToolbar(String place, ActionGroup group, boolean horizontal) {
        this.place = place;
        this.group = group;
        this.component = new JPanel(horizontal ? new FlowLayout(FlowLayout.LEFT, 0, 0) : new GridLayout(0, 1));
        updateActions();
    }

    /** Rebuilds the buttons from the group's current children. */
    public void updateActions() {
        // Buttons show the template presentation, and no action's update is called here, so a
        // button never hides or greys out; IntelliJ's toolbar updates each action to set that.
        component.removeAll();
        for (AnAction a : group.getChildren(null)) {
            if (a instanceof Separator) {
                continue;
            }
            Presentation p = a.getTemplatePresentation();
            JButton b = new JButton(p.getIcon() == null || a.displayTextInToolbar() ? p.getText() : null, p.getIcon());
            b.setToolTipText(p.getDescription() != null ? p.getDescription() : p.getText());
            b.addActionListener(ev -> perform(a));
            b.putClientProperty(AnAction.class, a);
            component.add(b);
        }
        component.revalidate();
    }

    /** Updates the action for this toolbar and runs it when enabled, as a click does. */
    public void perform(AnAction action) {
        AnActionEvent e = AnActionEvent.createEvent(action, target != null ? target : component, place);
        action.update(e);
        if (e.getPresentation().isEnabled() && e.getPresentation().isVisible()) {
            action.actionPerformed(e);
        }
    }

    public JComponent getComponent() {
        return component;
    }

    public void setTargetComponent(JComponent target) {
        this.target = target;
    }

    public String getPlace() {
        return place;
    }

    public ActionGroup getActionGroup() {
        return group;
    }
}
