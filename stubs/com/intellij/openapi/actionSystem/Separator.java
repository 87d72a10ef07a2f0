// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.Separator.
package com.intellij.openapi.actionSystem;

/** A line between actions of a group. */
public final class Separator extends AnAction {
    private static final Separator INSTANCE = new Separator();

    public static Separator getInstance() {
        return INSTANCE;
    }

    @Override
    public void actionPerformed(AnActionEvent e) {
    }
}
