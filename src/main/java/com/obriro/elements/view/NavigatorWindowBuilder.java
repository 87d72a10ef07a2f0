/*
 * Builds and maintains the tabs of a tool window whose main view is a given tree panel, hosted
 * inside a tip panel that is the window's first child component. The main setup puts the tree into
 * the tip panel and adds one non-closeable tab named after the window title. The plugin setup adds
 * one tab per installed user script, ordered by index and named by the script's title. A content
 * listener reacts when a tab becomes selected: it restores the tree, marks the window inactive in
 * the shared active map, and starts the script whose title equals the tab name. Title bar actions
 * are chosen by whether the window id is the solution or frameworks window.
 */
package com.obriro.elements.view;

import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.IDiagnosticConfigProfile;
import com.obriro.elements.team.ToolWindows;
import com.obriro.elements.team.script.UserScript;
import com.obriro.elements.team.script.scriptInvoker.UniversalGigaSkillInvoker;
import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.view.action.newUI.NewUIActionsUtil;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.extensions.PluginDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentFactory;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.content.ContentManagerEvent;
import com.intellij.ui.content.ContentManagerListener;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

public record NavigatorWindowBuilder(String toolWindowTitle, AbstractTree tree) {

  public NavigatorWindowBuilder(String toolWindowTitle, AbstractTree tree) {
    this.toolWindowTitle = toolWindowTitle;
    this.tree = tree;
    // Construction has a side effect: the instance is registered with ToolWindows under its title.
    ToolWindows.setToolWindowMap(toolWindowTitle, this);
  }

  /**
   * The listener acts only on selection events with the add operation, that is when a tab becomes
   * selected, and ignores deselection.
   */
  public void selectContentTabAndInvokePlugin(AbstractTree panel, Project project, ToolWindow toolWindow) {
      toolWindow.addContentManagerListener(new ContentManagerListener() {
        @Override
        public void selectionChanged(@NotNull ContentManagerEvent event) {
          if (Objects.equals(event.getOperation(), ContentManagerEvent.ContentOperation.add)) {
            ContentManagerListener.super.selectionChanged(event);
            ContentManager contentManager = toolWindow.getContentManager();
            Content selectedContent = contentManager.getSelectedContent();
            // With no selected tab there is nothing to match, so the event is dropped.
            if (selectedContent == null) return;
            String contentName = selectedContent.getDisplayName();
            // Installed scripts are fetched on every selection rather than cached in this record.
            Set<UserScript> scriptCollection =  UniversalGigaSkillInvoker.updateInstalledPlugins(project).getInstalled();
            // The selected tab is matched to a script by its display name, the script title the
            // tab was created with.
            Optional<UserScript> scriptOpt = scriptCollection.stream().filter(script -> contentName.equals(script.getTitle())).findFirst();
            // The tree is restored and the active flag for this window id set to false even when
            // no script matches, for example when the main tab named after the window is selected.
            showMainContent(project, toolWindow);
            ToolWindows.getActiveMap().put(toolWindow.getId(), false);
            scriptOpt.ifPresent(script -> processPluginExecutionAndShowPluginContent(panel, project, script, toolWindow));
          }
        }
      });
  }

  public void setMainContentTabs(Project project, TipToolWindowPanel tipToolWindowPanel, ToolWindow toolWindow) {
    setMainTab(project, tipToolWindowPanel, toolWindow);
    ContentFactory contentFactory = ContentFactory.getInstance();
    ContentManager contentManager = toolWindow.getContentManager();
    // The tab is named with the tool window title, which is exactly what
    // updateToolWindowPanelsExternal looks up later.
    Content content = contentFactory.createContent(tipToolWindowPanel, toolWindowTitle, false);
    contentManager.addContent(content);
    content.setCloseable(false);
  }

  /**
   * All script tabs are backed by the same tip panel instance; only the tab name differs, and that
   * name is what the selection listener matches against script titles.
   */
  public void setPluginsContentTabs(Project project, TipToolWindowPanel tipToolWindowPanel, ToolWindow toolWindow) {
    setMainTab(project, tipToolWindowPanel, toolWindow);
    ContentFactory contentFactory = ContentFactory.getInstance();
    ContentManager contentManager = toolWindow.getContentManager();
    Set<UserScript> scriptCollectionUnsorted =  UniversalGigaSkillInvoker.updateInstalledPlugins(project).getInstalled();
    // Ascending by index: scripts with indices 2, 0, 1 produce tabs in order 0, 1, 2.
    List<UserScript> scriptCollection = scriptCollectionUnsorted.stream().sorted(Comparator.comparingInt(UserScript::getIndex)).toList();
    for (UserScript script : scriptCollection) {
      Content content = contentFactory.createContent(tipToolWindowPanel, script.getTitle(), false);
      contentManager.addContent(content);
    }
  }

  /**
   * Shared by both tab builders: links the tip panel to its tool window and shows the tree as its
   * content.
   */
  private void setMainTab(Project project, TipToolWindowPanel tipToolWindowPanel, ToolWindow toolWindow) {
    clearModel(project);
    tipToolWindowPanel.setParentToolWindow(toolWindow);
    JPanel panelMain = getMainPanel();
    tipToolWindowPanel.setContent(panelMain);
  }

  private void clearModel(Project project) {
  }

  private void processPluginExecutionAndShowPluginContent(AbstractTree panel, Project project, UserScript script, ToolWindow toolWindow) {
    // A null project or script starts nothing.
    if (project == null || script == null) return;
    //for plugins run task
    UniversalGigaSkillInvoker.getInstance().startPlugin(project, script);
  }

  /**
   * Does nothing when the tool window has no child component yet.
   */
  private void showMainContent(Project project, ToolWindow toolWindow){
    Optional<TipToolWindowPanel> twPanel = getTipToolWindowPanel(toolWindow);
    twPanel.ifPresent(microTipToolWindowPanel -> {
      JPanel panel = getMainPanel();
      updateToolWindowPanels(project, toolWindow, () -> setMainContent(microTipToolWindowPanel, panel));
    });
  }

  /**
   * A plugin counts only if its id string matches and it is enabled, so a disabled plugin with
   * that id yields false.
   */
  private boolean isInstalled(String pluginId) {
    return Arrays.stream(PluginManager.getPlugins())
      .filter(ipd -> ipd.getPluginId().toString().equals(pluginId))
      .anyMatch(PluginDescriptor::isEnabled);
  }

  /**
   * Replaces the whole set of title bar actions rather than adding to it.
   */
  public void setSolutionBaseToolWindowActions(ToolWindow toolWindow) {
    List<AnAction> microToolWindowActionList = NewUIActionsUtil.getInstance().getSolutionsViewBaseActions();
    toolWindow.setTitleActions(microToolWindowActionList);
  }

  public void setFrameworksBaseToolWindowActions(ToolWindow toolWindow) {
    List<AnAction> microToolWindowActionList = NewUIActionsUtil.getInstance().getFrameworksViewBaseActions();
    toolWindow.setTitleActions(microToolWindowActionList);
  }

  /**
   * The content runnable runs only when a tip panel is found; windows other than solution and
   * frameworks keep their current title actions.
   */
  private void updateToolWindowPanels(Project project, ToolWindow toolWindow, Runnable setContentConsumer) {
    clearModel(project);
    Optional<TipToolWindowPanel> tipToolWindowPanelOpt = getTipToolWindowPanel(toolWindow);
    tipToolWindowPanelOpt.ifPresent(microTipToolWindowPanel -> {
      setContentConsumer.run();
      if (ToolWindows.SOLUTION.getTitle().equals(toolWindow.getId()) ) {
        setSolutionBaseToolWindowActions(toolWindow);
      } else if (ToolWindows.FRAMEWORKS.getTitle().equals(toolWindow.getId())) {
        setFrameworksBaseToolWindowActions(toolWindow);
      }
      // The tip is cleared once more in a later UI event, after the current one has finished.
      ApplicationManager.getApplication().invokeLater(microTipToolWindowPanel::clearToolWindowTip);
    });
  }

  /**
   * Acts only on the window this builder was created for; it reapplies title actions and reselects
   * the tab named after the window title, doing nothing if that tab is absent.
   */
  public void updateToolWindowPanelsExternal(Project project, ToolWindow toolWindow) {
    if (!toolWindowTitle.equals(toolWindow.getId())) return;
    Optional<TipToolWindowPanel> tipToolWindowPanelOpt = getTipToolWindowPanel(toolWindow);
    tipToolWindowPanelOpt.ifPresent(tipToolWindowPanel -> {
      Optional<Content> currentContentOpt = Arrays.stream(toolWindow.getContentManager().getContents()).filter(content -> toolWindowTitle.equals(content.getDisplayName())).findFirst();
      currentContentOpt.ifPresent(currentContent -> {
        clearModel(project);
        if (ToolWindows.SOLUTION.getTitle().equals(toolWindow.getId())) {
          setSolutionBaseToolWindowActions(toolWindow);
        } else if (ToolWindows.FRAMEWORKS.getTitle().equals(toolWindow.getId())) {
          setFrameworksBaseToolWindowActions(toolWindow);
        }
        ContentManager contentManager = toolWindow.getContentManager();
        contentManager.setSelectedContent(currentContent);
      });
    });
  }

  public Optional<TipToolWindowPanel> getTipToolWindowPanel(ToolWindow toolWindow) {
    JComponent rc = toolWindow.getComponent();
    if (rc.getComponentCount() == 0) return Optional.empty();
    // Assumes the first child of the tool window component is a TipToolWindowPanel; any other type
    // throws ClassCastException, and a window with no children yields empty.
    return Optional.of((TipToolWindowPanel) rc.getComponent(0));
  }

  private void setMainContent(TipToolWindowPanel microTipToolWindowPanel, JComponent component) {
    // The tip is cleared before the new component is swapped in.
    microTipToolWindowPanel.clearToolWindowTip();
    microTipToolWindowPanel.setContent(component);
  }

  private void setModelTreeContent(TipToolWindowPanel microTipToolWindowPanel, AbstractTree panel) {
    microTipToolWindowPanel.setContent(panel);
  }

  public JPanel getMainPanel() {
     // Returns the tree itself, so every caller receives the same component instance.
     return tree;
  }

  private List<ConfigProfile> getSortedPluginList() {
    return getDiagnosticProfiles().toList();
  }

  private Stream<ConfigProfile> getDiagnosticProfiles() {
    // Filtering by type first keeps the cast in the comparator from failing; profiles come out in
    // ascending index order.
    return AppConfigService.getInstance().getConfigProfiles().stream()
      .filter(profile -> profile instanceof IDiagnosticConfigProfile)
      .sorted(Comparator.comparingInt(s -> ((IDiagnosticConfigProfile) s).getIndex()));
  }
}
