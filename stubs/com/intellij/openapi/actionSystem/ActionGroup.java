// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.ActionGroup.
package com.intellij.openapi.actionSystem;

/** An action holding other actions. */
public abstract class ActionGroup extends AnAction {
    private boolean popup;

    public ActionGroup() {
    }

    public ActionGroup(String text, boolean popup) {
        super(text);
        this.popup = popup;
    }

    public abstract AnAction[] getChildren(AnActionEvent e);

    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    @Override
    public void actionPerformed(AnActionEvent e) {
    }
}
