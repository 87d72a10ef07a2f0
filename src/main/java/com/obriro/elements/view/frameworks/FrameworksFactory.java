/*
 * Sets up the frameworks tool window with split mode, a combo content selector, its title, a
 * hidden id label and a markers action in the gear menu. It builds a FrameworksTree and a tip
 * panel. NavigatorWindowBuilder then adds the window actions and the main and plugin content tabs,
 * and selects a tab. The tree is registered as the project's framework panel in ViewService. The
 * expand, collapse and to-parent actions read the tree back from there.
 */
package com.obriro.elements.view.frameworks;

import com.obriro.elements.service.marker.MarkerCategory;
import com.obriro.elements.service.view.IFrameworkPanel;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.team.ToolWindows;
import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.view.NavigatorWindowBuilder;
import com.obriro.elements.view.action.AbstractCollapseAll;
import com.obriro.elements.view.action.AbstractExpandAll;
import com.obriro.elements.view.action.AbstractMarkers;
import com.obriro.elements.view.action.AbstractToParent;
import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowContentUiType;
import com.intellij.openapi.wm.ToolWindowFactory;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrameworksFactory implements ToolWindowFactory, DumbAware {

    @Override
    public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow window) {
        window.setSplitMode(true, null);
        window.setContentUiType(ToolWindowContentUiType.COMBO, null);
        window.setStripeTitle(ToolWindows.FRAMEWORKS.getTitle());
        window.setTitle(ToolWindows.FRAMEWORKS.getTitle());
        // hide the tool window id label
        JComponent component = window.getComponent();
        component.putClientProperty("HideIdLabel", "true");
        window.setAdditionalGearActions(new ActionGroup() {
            @Override
            public AnAction @NotNull [] getChildren(@Nullable AnActionEvent anActionEvent) {
                return new AnAction[]{new FrameworksMarkers()};
            }
        });
        final AbstractTree tree = new FrameworksTree(project);
        var tip = new TipToolWindowPanel(true);

        NavigatorWindowBuilder builder = new NavigatorWindowBuilder(
                ToolWindows.FRAMEWORKS.getTitle(), tree);

        builder.setFrameworksBaseToolWindowActions(window);

        builder.setMainContentTabs(project, tip, window);
        builder.setPluginsContentTabs(project, tip, window);

        builder.selectContentTabAndInvokePlugin(tree, project, window);
        var v = ViewService.getInstance(project);
        // The cast holds because FrameworksTree implements IFrameworkPanel.
        v.setFrameworkPanel((IFrameworkPanel) tree);
        // The tree is refreshed here only when ViewService reports ready; otherwise this method
        // starts no refresh.
        if (v.ready()) {
            tree.refresh();
        }
    }

    private static class FrameworksMarkers extends AbstractMarkers {
        @Override
        protected MarkerCategory category() {
            // Marker actions from this window's gear menu use the FRAME category.
            return MarkerCategory.FRAME;
        }
    }

    /**
     * These three actions differ only in their base class; each reads the registered framework
     * panel from ViewService and casts it to AbstractTree.
     */
    public static class FrameworksExpandAll extends AbstractExpandAll {
        @Override
        protected AbstractTree tree(Project p) {
            return (AbstractTree) ViewService.getInstance(p).getFrameworkPanel();
        }
    }

    public static class FrameworksToParent extends AbstractToParent {
        @Override
        protected AbstractTree tree(Project p) {
            return (AbstractTree) ViewService.getInstance(p).getFrameworkPanel();
        }
    }

    public static class FrameworksCollapseAll extends AbstractCollapseAll {
        @Override
        protected AbstractTree tree(Project p) {
            return (AbstractTree) ViewService.getInstance(p).getFrameworkPanel();
        }
    }
}
