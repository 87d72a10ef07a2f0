/*
 * Tool-window panel that stacks a tip view above the content it is given, using a GridBagLayout in
 * which both rows stretch horizontally and only the content row takes extra height. setContent
 * creates the tip view, so the tip setters and reSetContentAndStayTipAsIs need setContent to have
 * run first. When a parent tool window is set, its project is passed to the tip. setExtraPanel
 * picks title actions for the parent window depending on whether it is the SOLUTION or FRAMEWORKS
 * window and whether its selected content carries its title. A static lookup finds the panel as
 * the first child of a tool window's component.
 */
package com.obriro.elements.team.universalFromProfile;

import com.obriro.elements.team.ToolWindows;
import com.obriro.elements.team.dto.PluginExtraActionDTO;
import com.obriro.elements.team.script.AbstractTipLink;
import com.obriro.elements.team.view.TipPaneNewUi;
import com.obriro.elements.team.view.TipView;
import com.obriro.elements.view.action.newUI.NewUIActionsUtil;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.options.UnnamedConfigurable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.SimpleToolWindowPanel;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.List;
import java.util.Optional;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TipToolWindowPanel extends SimpleToolWindowPanel {

  /**
   * Null until setContent runs; each setContent call replaces it with a fresh TipPaneNewUi, so
   * earlier tip text is lost.
   */
  private TipView tip;
  /**
   * Holds the component last passed to setContent or setExtraContent; reSetContentAndStayTipAsIs
   * leaves it unchanged.
   */
  private JComponent content;
  private ToolWindow parentToolWindow;

  public TipToolWindowPanel(boolean vertical) {

    super(vertical);

    addComponentListener(new ComponentListener() {
      @Override
      public void componentResized(ComponentEvent e) {
      }

      @Override
      public void componentMoved(ComponentEvent e) {
      }

      @Override
      public void componentShown(ComponentEvent e) {
      }

      @Override
      public void componentHidden(ComponentEvent e) {
      }
    });
  }


  public TipToolWindowPanel(boolean vertical, boolean borderless) {
    super(vertical, borderless);
  }

  @Override
  public void setContent(@NotNull JComponent content) {
    this.tip = new TipPaneNewUi();

    JPanel vp = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    // Row 0 keeps weighty 0, so the tip stays at its preferred height; the constraints object can
    // be reused because GridBagLayout stores its own copy on add.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1;
    vp.add((JComponent) tip, gbc);

    gbc.gridy = 1;
    // The content row inherits weightx 1 and gets weighty 1, so it fills all remaining space.
    gbc.weighty = 1;
    vp.add(content, gbc);

    this.content = content;
    super.setContent(vp);
  }

  public void setExtraContent(@NotNull JComponent content) {
    // No tip row here: the content sits at the top at its preferred height, while the tip field
    // keeps the old, now hidden, view.
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(content, BorderLayout.NORTH);
    this.content = content;
    super.setContent(panel);
  }

  /**
   * Use this method when you want to deliberately reset the content but still keep tip as-is
   */
  public void reSetContentAndStayTipAsIs(@NotNull JComponent content) {
    // Reuses the existing tip, so setContent must already have run.
    JPanel vp = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1;
    vp.add((JComponent) tip, gbc);

    gbc.gridy = 1;
    gbc.weighty = 1;
    vp.add(content, gbc);

    super.setContent(vp);
  }

  public ToolWindow getParentToolWindow() {
    return parentToolWindow;
  }

  public void setParentToolWindow(ToolWindow parentToolWindow) {
    this.parentToolWindow = parentToolWindow;
    //Проверка на null нужна, т.к. это set метод для проинициализированного поля tip иначе NPE вылетит
    if (tip != null && this.parentToolWindow != null) {
      ((TipPaneNewUi) tip).setProject(this.parentToolWindow.getProject());
    }
  }

  public void setToolWindowTip(String tip) {
    // The project is refreshed from the parent on each call; the cast holds because setContent
    // creates only TipPaneNewUi.
    if (parentToolWindow != null) {
      ((TipPaneNewUi) this.tip).setProject(parentToolWindow.getProject());
    }
    this.tip.setTip(tip);
  }

  public void setToolWindowTip(String tip, String relative) {
    if (parentToolWindow != null) {
      ((TipPaneNewUi) this.tip).setProject(parentToolWindow.getProject());
    }
    this.tip.setTip(tip, relative);
  }

  public void setToolWindowTip(String tip, AbstractTipLink[] links) {
    if (parentToolWindow != null) {
      ((TipPaneNewUi) this.tip).setProject(parentToolWindow.getProject());
    }
    this.tip.setTip(tip, links);
  }

  public void setToolWindowTip(String tip, String relative, AbstractTipLink[] links) {
    if (parentToolWindow != null) {
      ((TipPaneNewUi) this.tip).setProject(parentToolWindow.getProject());
    }
    this.tip.setTip(tip, relative, links);
  }

  public void clearToolWindowTip() {
  }

  public TipView getTip() {
    return tip;
  }

  /**
   * Updates the title actions of the parent tool window for the given dialog and link.
   *
   * @param dialog     dialog passed on to the extra actions
   * @param extraLink  link passed on to the extra actions
   */
  public void setExtraPanel(UnnamedConfigurable  dialog, final AbstractTipLink extraLink) {
    // With no parent window there is no project, and the method returns without changing anything.
    var project = Optional.ofNullable(getParentToolWindow())
            .map(ToolWindow::getProject)
            .orElse(null);

    if (project == null) {
      return;
    }

    var visibleToolWindowsMap = ToolWindows.getVisibleToolWindowsMap(project);
    visibleToolWindowsMap.forEach((title, toolWindow) -> {
      // Map keys are unique, so at most one entry, the parent window's own, reaches the action
      // logic.
      if (title.equals(parentToolWindow.getId())) {
        var currentContent = parentToolWindow.getContentManager().getSelectedContent();
        var toolWindowFactoryUtil = ToolWindows.getToolWindowUtilByToolWindowTitle(title);
        var dto = PluginExtraActionDTO.builder()
                .toolWindow(parentToolWindow)
                .dialog(dialog)
                .link(extraLink)
                .project(project)
                .content(currentContent)
                .build();
        if (toolWindowFactoryUtil != null) {
          //check that the tool window is exactly active
          if (currentContent != null && title.equals(currentContent.getDisplayName())) {
            // When the selected content's name equals the title, the window gets only its base
            // actions.
            if (ToolWindows.SOLUTION.getTitle().equals(toolWindow.getId())) {
              toolWindowFactoryUtil.setSolutionBaseToolWindowActions(parentToolWindow);
            } else if (ToolWindows.FRAMEWORKS.getTitle().equals(toolWindow.getId())) {
              toolWindowFactoryUtil.setFrameworksBaseToolWindowActions(parentToolWindow);
            }
          } else {
            // Example: the parent id equals the SOLUTION title, the selected content has another
            // name and the active map holds false for it, so the title actions become the solution
            // base actions plus the plugin actions built from dto.
            if (ToolWindows.SOLUTION.getTitle().equals(toolWindow.getId()) && !ToolWindows.getActiveMap().get(toolWindow.getId())) {
              List<AnAction> microToolWindowActionList = NewUIActionsUtil.getInstance().getSolutionsBaseAndPluginsActions(dto);
              parentToolWindow.setTitleActions(microToolWindowActionList);
            } else if (ToolWindows.FRAMEWORKS.getTitle().equals(toolWindow.getId()) && !ToolWindows.getActiveMap().get(toolWindow.getId())) {
              List<AnAction> microToolWindowActionList = NewUIActionsUtil.getInstance().getFrameworksBaseAndPluginsActions(dto);
              parentToolWindow.setTitleActions(microToolWindowActionList);
            }
          }
        }
      }
    });

  }

  @Nullable
  public JComponent getContent() {
    return content;
  }

  public static TipToolWindowPanel getTipToolWindowPanel(Project project, String toolWindowId) {
    ToolWindowManager twm = ToolWindowManager.getInstance(project);
    ToolWindow tw = twm.getToolWindow(toolWindowId);
    if (tw == null) {
      return null;
    }
    JComponent rc = tw.getComponent();
    // Returns null when no tool window has this id or the panel is not the component's first
    // child.
    if (rc.getComponentCount() == 0 || !(rc.getComponent(0) instanceof TipToolWindowPanel)) {
      return null;
    }
    return (TipToolWindowPanel) rc.getComponent(0);
  }
}
