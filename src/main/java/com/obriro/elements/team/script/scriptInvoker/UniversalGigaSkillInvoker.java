/*
 * Starts a user script for a project, but only if the integration service's health check passes;
 * otherwise it shows that service's activation notification and stops. If the check passes, the
 * rest is queued on the AWT event thread: the tip is cleared on each visible tool window's tip
 * panel, the script is marked active in the project's ScriptService, the script is started, and a
 * launch event is logged with its title. A separate static helper rebuilds the ScriptService's
 * provider list from the registered extension point.
 */
package com.obriro.elements.team.script.scriptInvoker;

import com.obriro.elements.team.ToolWindows;
import com.obriro.elements.team.jarvis.facade.IntegrationWithJarvisFacade;
import com.obriro.elements.team.log.LogContent;
import com.obriro.elements.team.script.ScriptProvider;
import com.obriro.elements.team.script.ScriptService;
import com.obriro.elements.team.script.UserScript;
import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

import java.awt.EventQueue;

public class UniversalGigaSkillInvoker {
  /**
   * Created eagerly; the private constructor keeps this the only instance.
   */
  private static final UniversalGigaSkillInvoker INSTANCE = new UniversalGigaSkillInvoker();

  private UniversalGigaSkillInvoker() {
  }
  public static UniversalGigaSkillInvoker getInstance() {
    return INSTANCE;
  }

  public void startPlugin(Project project, UserScript script) {
    var jarvisService = IntegrationWithJarvisFacade.getInstance(project);
    // The health check runs on the calling thread, before anything is queued.
    var activate = jarvisService.healthCheck();
    if (!activate) {
      jarvisService.createActivatePluginNotification().notify(project);
      return;
    }

    // startPlugin returns before this block runs, so callers cannot assume the script has started
    // when the call returns.
    EventQueue.invokeLater(() -> {

      var visibleToolWindowTitles = ToolWindows.getVisibleToolWindowsMap(project).keySet();
      visibleToolWindowTitles.forEach(toolWindowTitle -> {
        // Windows whose first child is not a TipToolWindowPanel give null and are skipped.
        var tipToolWindowPanel = TipToolWindowPanel.getTipToolWindowPanel(project, toolWindowTitle);
         if (tipToolWindowPanel != null) {
           tipToolWindowPanel.clearToolWindowTip();
         }
      });

      ScriptService.getInstance(project).setActive(script);

      script.startScript();
      // Logged only after startScript returns, so an exception thrown by the script skips this
      // event.
      project.getService(LogContent.class).logEventWithText("ScriptLaunch", project, "start", script.getTitle());
    });
  }

  /**
   * Updates the list of user script providers in the provided {@link Project}'s {@link ScriptService}.
   *
   * @param project the project whose {@link ScriptService} should be updated with the latest installed plugins
   * @return the {@link ScriptService} object with the updated list of user script providers
   */
  public static ScriptService updateInstalledPlugins(Project project) {
    final ScriptService scriptService = ScriptService.getInstance(project);
    // Clearing first makes the list match exactly the extensions registered at call time.
    scriptService.clearUserScriptProvider();
    getScriptExtensions().getExtensionList().forEach(scriptService::addUserScriptProvider);
    return scriptService;
  }

  private static ExtensionPointName<ScriptProvider> getScriptExtensions() {
    // The id must match the extension point declared in the plugin descriptor, or the list comes
    // back empty.
    return ExtensionPointName.create("com.obriro.elements.userScriptProvider");
  }
}
