/*
 * Runs once for each opened project as a startup activity. It fetches the project services, which
 * the platform creates on first request, and registers six stack consumers. It then applies the
 * Community configuration profile and waits for indexing to finish. After that it queues two tool
 * windows to be shown and hidden, listens for editor color scheme changes, and calls stackProject
 * last, once all consumers and configuration are in place. isPro separately reports whether a
 * plugin with a fixed id is installed and enabled.
 */
package com.obriro.elements;

import com.obriro.elements.ext.config.Community;
import com.obriro.elements.plugin.ProjectStackConsumer;
import com.obriro.elements.service.complete.CompleteService;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.explorer.ExplorerService;
import com.obriro.elements.service.explorer.ExplorerStackConsumer;
import com.obriro.elements.service.language.LanguageService;
import com.obriro.elements.service.marker.EditorListener;
import com.obriro.elements.service.marker.MarkerService;
import com.obriro.elements.service.marker.MarkerStackConsumer;
import com.obriro.elements.service.menu.MenuService;
import com.obriro.elements.service.menu.MenuStackConsumer;
import com.obriro.elements.service.navigator.NavigatorService;
import com.obriro.elements.service.navigator.NavigatorStackConsumer;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.service.view.ViewStackConsumer;
import com.obriro.elements.utils.Theme;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.editor.colors.EditorColorsListener;
import com.intellij.openapi.editor.colors.EditorColorsManager;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.project.DumbService;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.startup.ProjectActivity;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl;
import com.intellij.util.messages.MessageBusConnection;

import java.util.Optional;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PluginStarter implements ProjectActivity {

    @Nullable
    @Override
    public Object execute(@NotNull Project project, @NotNull Continuation<? super Unit> continuation) {
        // Each getInstance call asks the platform for the service, creating it on first request.
        EditorListener ml = ServiceManager.getService(EditorListener.class);
        ProjectConfigService pcs = ProjectConfigService.getInstance(project);
        LanguageService lsl = LanguageService.getInstance(project);
        MarkerService ms = MarkerService.getInstance(project);
        CompleteService cs = CompleteService.getInstance(project);
        ExplorerService ps = ExplorerService.getInstance(project);
        MenuService ms2 = MenuService.getInstance(project);
        ViewService vs = ViewService.getInstance(project);
        NavigatorService ns = NavigatorService.getInstance(project);
        StackService ss = StackService.getInstance(project);
        // Consumers are registered before stackProject at the end of this method, so that call
        // finds all six in place.
        ss.addSourceConsumer(new MarkerStackConsumer());
        ss.addSourceConsumer(new ViewStackConsumer());
        ss.addSourceConsumer(new ExplorerStackConsumer());
        ss.addSourceConsumer(new NavigatorStackConsumer());
        ss.addSourceConsumer(new MenuStackConsumer());
        ss.addSourceConsumer(new ProjectStackConsumer());

        // The application-level config service is first brought up to date for this project; the
        // Community profile is then looked up by its class and applied.
        AppConfigService appCfgTool = AppConfigService.getInstance(project);
        appCfgTool.actualizeForProject(project);

        ConfigProfile cp = appCfgTool.getConfigProfile(Community.class);
        appCfgTool.applyConfigProfile(cp);

        // Project-level configuration content gets the same per-project update, after the
        // application profile has been applied.
        ProjectConfigService.getInstance(project)
                .getConfigContent()
                .actualizeForProject(project);

        // waitForSmartMode blocks this activity until indexing ends, so the steps below start only
        // after indexing has finished once.
        DumbService dumbService = DumbService.getInstance(project);
        dumbService.waitForSmartMode();

        // Runs later on the UI thread. If the Frameworks tool window is registered, it is shown
        // through the implementation class and immediately hidden, so it ends up hidden. A missing
        // window is skipped.
        ToolWindowManager.getInstance(project).invokeLater(() -> {
            ToolWindow tw = ToolWindowManager.getInstance(project).getToolWindow("Frameworks");
            Optional.ofNullable(tw).ifPresent(w -> {
                ((ToolWindowManagerImpl) ToolWindowManager.getInstance(project)).showToolWindow("Frameworks");
                w.hide();
            });
        });
        // Connected to the application bus with the project as parent disposable, so the listener is
        // dropped when the project closes; the disposed check below guards late events.
        MessageBusConnection busConnection = ApplicationManager.getApplication().getMessageBus().connect(project);
        // Each scheme change recomputes the theme from the current UI theme's scheme name, not
        // from the event argument. A name containing Light (case-sensitive) selects LIGHT and any
        // other name selects DARK, so a name spelled with lower-case light counts as dark.
        busConnection.subscribe(EditorColorsManager.TOPIC, (EditorColorsListener) (@Nullable EditorColorsScheme scheme) -> {
            String n = EditorColorsManager.getInstance()
                    .getSchemeForCurrentUITheme().getName();
            Theme.reset(n.contains("Light")?Theme.Style.LIGHT:Theme.Style.DARK);
            if (!project.isDisposed()) {
                ViewService.getInstance(project).resetView();
            }
        });
        // Same show-then-hide step as above, for the Solutions tool window, queued after the color
        // listener is registered.
        ToolWindowManager.getInstance(project).invokeLater(() -> {
            ToolWindow tw = ToolWindowManager.getInstance(project).getToolWindow("Solutions");
            Optional.ofNullable(tw).ifPresent(w -> {
                ((ToolWindowManagerImpl) ToolWindowManager.getInstance(project)).showToolWindow("Solutions");
                w.hide();
            });
        });
        ss.stackProject();
        return null;
    }

    /**
     * Returns true only when the id is known to the plugin system and that plugin is enabled; an
     * unknown id or a disabled plugin gives false.
     */
    public boolean isPro() {
        PluginId id = PluginId.findId("com.obriro.pro");
        if (id == null) {
            return false;
        }
        IdeaPluginDescriptor p = PluginManager.getInstance().findEnabledPlugin(id);
        return p != null;
    }
}
