// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.ActionPopupMenu.
package com.intellij.openapi.actionSystem;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/** A popup menu with one item per action of a group. */
public class ActionPopupMenu {
    private final JPopupMenu menu = new JPopupMenu();

    ActionPopupMenu(String place, ActionGroup group) {
        // Items are built once here from template presentations; IntelliJ updates the actions and
        // rebuilds the items each time the popup is shown.
        for (AnAction a : group.getChildren(null)) {
            if (a instanceof Separator) {
                menu.addSeparator();
                continue;
            }
            JMenuItem item = new JMenuItem(a.getTemplatePresentation().getText(), a.getTemplatePresentation().getIcon());
            item.addActionListener(ev -> {
                AnActionEvent e = AnActionEvent.createEvent(a, menu.getInvoker(), place);
                a.update(e);
                if (e.getPresentation().isEnabled()) {
                    a.actionPerformed(e);
                }
            });
            menu.add(item);
        }
    }

    public JPopupMenu getComponent() {
        return menu;
    }
}
