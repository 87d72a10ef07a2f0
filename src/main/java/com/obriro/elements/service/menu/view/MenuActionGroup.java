/*
 * Default action group that asks the platform to run its update checks on a background thread
 * (BGT) rather than the UI thread.
 */
package com.obriro.elements.service.menu.view;

import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

import org.jetbrains.annotations.NotNull;

public class MenuActionGroup extends DefaultActionGroup {

    @NotNull
    @Override
    public ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }

}
