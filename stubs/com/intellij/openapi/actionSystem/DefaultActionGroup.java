// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.DefaultActionGroup.
package com.intellij.openapi.actionSystem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A group with a list of actions that code adds to. */
public class DefaultActionGroup extends ActionGroup {
    private final List<AnAction> children = new CopyOnWriteArrayList<>();

    public DefaultActionGroup() {
    }

    public DefaultActionGroup(String text, boolean popup) {
        super(text, popup);
    }

    public void add(AnAction action) {
        // A duplicate is appended again here, while IntelliJ's group refuses it and logs an error.
        children.add(action);
    }

    public void addSeparator() {
        children.add(Separator.getInstance());
    }

    public void remove(AnAction action) {
        children.remove(action);
    }

    public void removeAll() {
        children.clear();
    }

    public int getChildrenCount() {
        return children.size();
    }

    @Override
    public AnAction[] getChildren(AnActionEvent e) {
        return children.toArray(AnAction.EMPTY_ARRAY);
    }

    public AnAction[] getChildren(ActionManager manager) {
        return getChildren((AnActionEvent) null);
    }
}
