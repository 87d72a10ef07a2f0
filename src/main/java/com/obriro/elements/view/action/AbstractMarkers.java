/*
 * Switches the markers of one category on or off through the project's MarkerService, and relabels
 * itself "Hide Markers" or "Show Markers" to match the current flag. category() is read on every
 * call, so a subclass must keep returning the same category.
 */
package com.obriro.elements.view.action;

import com.obriro.elements.service.marker.MarkerCategory;
import com.obriro.elements.service.marker.MarkerService;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractMarkers extends AnAction {

    public AbstractMarkers() {
        getTemplatePresentation().setText(() -> "Hide Markers");
    }

    @Override
    public void actionPerformed(@NotNull AnActionEvent e) {
        final MarkerService service = MarkerService.getInstance(e.getProject());
        var enable = service.getEnable(category());
        // A null flag means the service holds no state for this category, so the click changes
        // nothing.
        if (enable == null) {
            return;
        }
        service.setEnable(category(), !enable);
    }

    @Override
    public void update(@NotNull AnActionEvent e) {
        final MarkerService service = MarkerService.getInstance(e.getProject());
        var enable = service.getEnable(category());
        // The label then stays as last set, at first the template's "Hide Markers".
        if (enable == null) {
            return;
        }
        if (enable) {
            e.getPresentation().setText(() -> "Hide Markers");
        } else {
            e.getPresentation().setText(() -> "Show Markers");
        }
    }

    protected abstract MarkerCategory category();


    @Override
    public @NotNull ActionUpdateThread getActionUpdateThread() {
        return ActionUpdateThread.BGT;
    }

}
