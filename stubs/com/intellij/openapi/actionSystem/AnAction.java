// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.AnAction.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

import javax.swing.Icon;

/** Something the user can do from a menu, toolbar or popup. */
public abstract class AnAction {
    public static final AnAction[] EMPTY_ARRAY = new AnAction[0];

    private final Presentation templatePresentation = new Presentation();

    public AnAction() {
    }

    public AnAction(Icon icon) {
        templatePresentation.setIcon(icon);
    }

    public AnAction(String text) {
        templatePresentation.setText(text);
    }

    public AnAction(String text, String description, Icon icon) {
        templatePresentation.setText(text);
        templatePresentation.setDescription(description);
        templatePresentation.setIcon(icon);
    }

    public AnAction(Supplier<String> text) {
        templatePresentation.setText(text);
    }

    public AnAction(Supplier<String> text, Icon icon) {
        templatePresentation.setText(text);
        templatePresentation.setIcon(icon);
    }

    public final Presentation getTemplatePresentation() {
        return templatePresentation;
    }

    public final String getTemplateText() {
        return templatePresentation.getText();
    }

    public abstract void actionPerformed(AnActionEvent e);

    public void update(AnActionEvent e) {
    }

    public ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.EDT;
    }

    public boolean displayTextInToolbar() {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(templatePresentation.getText());
    }
}
