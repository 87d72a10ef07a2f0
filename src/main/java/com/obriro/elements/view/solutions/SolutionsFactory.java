/*
 * Builds the Solutions tool window and makes its tree reachable for actions. The window's look is
 * set first, then a SolutionsTree is created. NavigatorWindowBuilder adds the actions and content
 * tabs around that tree. Last, the tree is stored in ViewService as the project's solution panel.
 * The nested action classes find the tree only through ViewService.getSolutionPanel, so they
 * depend on that registration and cast the stored panel to AbstractTree.
 */
package com.obriro.elements.view.solutions;

import com.obriro.elements.service.marker.MarkerCategory;
import com.obriro.elements.service.view.ISolutionPanel;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Билдим и управляем всем что пересечься с этим набором вкладок. */
public class SolutionsFactory implements ToolWindowFactory, DumbAware {
  @Override
  public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow) {

    toolWindow.setSplitMode(true, null);
    toolWindow.setContentUiType(ToolWindowContentUiType.COMBO, null);
    toolWindow.setStripeTitle(ToolWindows.SOLUTION.getTitle());
    toolWindow.setTitle(ToolWindows.SOLUTION.getTitle());
    toolWindow.getComponent().putClientProperty("HideIdLabel", "true");

    // The gear menu holds one SolutionMarkers action, and getChildren builds a new instance each
    // time it is asked.
    toolWindow.setAdditionalGearActions(
        new ActionGroup() {
          @Override
          public AnAction @NotNull [] getChildren(@Nullable AnActionEvent e) {
            return new AnAction[] {new SolutionMarkers()};
          }
        });

    // This one tree object serves as the navigator's content and, through the cast below, as the
    // ISolutionPanel, which SolutionsTree implements.
    AbstractTree solutionsTree = new SolutionsTree(project);
    TipToolWindowPanel tips = new TipToolWindowPanel(true);
    NavigatorWindowBuilder navigator =
        new NavigatorWindowBuilder(ToolWindows.SOLUTION.getTitle(), solutionsTree);

    navigator.setSolutionBaseToolWindowActions(toolWindow);
    navigator.setMainContentTabs(project, tips, toolWindow);
    navigator.setPluginsContentTabs(project, tips, toolWindow);
    // The tree's tab is selected only after the base actions, main tabs and plugin tabs have been
    // added to the window.
    navigator.selectContentTabAndInvokePlugin(solutionsTree, project, toolWindow);

    ViewService viewService = ViewService.getInstance(project);
    viewService.setSolutionPanel((ISolutionPanel) solutionsTree);

    // The tree is filled at once only if ViewService already reports ready; otherwise it is left
    // unrefreshed here.
    if (viewService.ready()) {
      solutionsTree.refresh();
    }
  }

  /**
   * Each of these actions looks the tree up per project, so it works on whatever solution panel
   * was last registered for that project.
   */
  public static class SolutionsToParent extends AbstractToParent {
    @Override
    protected AbstractTree tree(Project project) {
      return (AbstractTree) ViewService.getInstance(project).getSolutionPanel();
    }
  }

  public static class SolutionsCollapseAll extends AbstractCollapseAll {
    @Override
    protected AbstractTree tree(Project project) {
      return (AbstractTree) ViewService.getInstance(project).getSolutionPanel();
    }
  }

  public static class SolutionsExpandAll extends AbstractExpandAll {
    @Override
    protected AbstractTree tree(Project project) {
      return (AbstractTree) ViewService.getInstance(project).getSolutionPanel();
    }
  }

  /**
   * The marker action is limited to the SOLUTION category and is used only by the gear group
   * above.
   */
  private static class SolutionMarkers extends AbstractMarkers {
    @Override
    protected MarkerCategory category() {
      return MarkerCategory.SOLUTION;
    }
  }
}
