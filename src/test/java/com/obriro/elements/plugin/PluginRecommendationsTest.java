package com.obriro.elements.plugin;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.PluginNode;
import com.intellij.notification.Notification;
import com.intellij.notification.Notifications;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.impl.Expr;
import com.intellij.standin.StandInApplication;
import com.intellij.standin.StandInProject;
import com.intellij.ui.components.JBCheckBox;
import com.obriro.elements.ElementsSettings;
import com.obriro.elements.StandInProjects;
import com.obriro.javascript.psi.js.impl.JsPsiBuilder;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * After the scan the plug-in recommends enabling the plug-ins the project's stack uses and
 * disabling the ones it does not: in the pluginsFor editor, or in a notification once the user has
 * asked not to open the editor again.
 */
class PluginRecommendationsTest {

    /**
     * Notification group used to tell this plug-in's recommendations apart from other
     * notifications.
     */
    private static final String GROUP = "Plugin recommendations";
    private static final String VUE = "com.obriro.vue";
    private static final String ANGULAR = "com.obriro.angular";
    private static final String VITE = "com.obriro.vite";
    private static final String JS_DEBUGGER = "com.obriro.js.debugger";

    /**
     * ElementsSettings is application-wide, so changes made here persist into later tests unless
     * they are put back.
     */
    private final ElementsSettings settings = ServiceManager.getService(ElementsSettings.class);
    /**
     * Read when the test instance is created; under JUnit's default per-method lifecycle that
     * happens once per test, before the test changes the flag.
     */
    private final boolean hide = settings.getHideToolsNextTime();

    /** Vue (off, needs Vite) is used by the project, Angular (on, JS Debugger needs it) is not. */
    @BeforeEach
    void installJsPlugins() {
        StandInProjects.ide();
        install(VUE, "Vue", false, VITE);
        install(ANGULAR, "Angular", true);
        install(VITE, "Vite", false);
        // JS Debugger depends on Angular and Vue depends on Vite, so switching Angular off or Vue
        // on is expected to carry the other plug-in with it.
        install(JS_DEBUGGER, "JS Debugger", true, ANGULAR);
    }

    @AfterEach
    void putBack() {
        settings.setHideToolsNextTime(hide);
        // Disables all four plug-ins so no enabled state leaks into later tests.
        Stream.of(VUE, ANGULAR, VITE, JS_DEBUGGER).forEach(PluginManagerCore::disablePlugin);
    }

    @Test
    void scanOpensTheEditorOrNotifiesAndTheActionsAct() {
        StandInApplication app = StandInApplication.getInstance();
        // With the flag off, the scan is expected to open the editor rather than notify.
        settings.setHideToolsNextTime(false);
        StandInProject first = StandInProjects.open(PluginRecommendationsTest::vueApp);
        assertTrue(pluginsEditor(first).isPresent());
        assertTrue(recommendations(first).isEmpty());
        // The first JBCheckBox found in the selected editor's component tree is the hide-next-time
        // box. Clicking it on the application thread turns the setting on.
        JBCheckBox hideNextTime = find(FileEditorManager.getInstance(first).getSelectedEditor().getComponent(), JBCheckBox.class);
        app.invokeAndWait(hideNextTime::doClick);
        assertTrue(settings.getHideToolsNextTime());

        // A second project with the same source now gets a notification instead of the editor,
        // because the flag is on.
        StandInProject second = StandInProjects.open(PluginRecommendationsTest::vueApp);
        assertTrue(pluginsEditor(second).isEmpty());
        Notification n = recommendations(second).get(0);
        // The text is split at the phrase between the two lists: the first part names the plug-ins
        // to disable (Angular) and the second those to enable (Vue). If the phrase is missing,
        // parts[1] throws.
        String[] parts = n.getContent().split("and would gain from enabling");
        assertTrue(parts[0].startsWith("The project's stack does not need") && parts[0].contains("Angular"), n.getContent());
        assertTrue(parts[1].contains("Vue"), n.getContent());

        // "More..." is expected to open the pluginsFor editor as a PluginEditor.
        app.invokeAndWait(() -> n.runAction(action(n, "More...")));
        VirtualFile editorFile = pluginsEditor(second).orElseThrow();
        assertInstanceOf(PluginEditor.class, FileEditorManager.getInstance(second).getSelectedEditor());

        // The editor is closed first, so its reappearance proves that the ProjectTools action
        // reopened it.
        FileEditorManager.getInstance(second).closeFile(editorFile);
        AnAction tools = ActionManager.getInstance().getAction("ProjectTools");
        app.invokeAndWait(() -> {
            // The event uses a clone of the template presentation, and update must enable it
            // before actionPerformed is called.
            AnActionEvent e = new AnActionEvent(null, second, "MainMenu", tools.getTemplatePresentation().clone());
            tools.update(e);
            assertTrue(e.getPresentation().isEnabled());
            tools.actionPerformed(e);
        });
        assertTrue(pluginsEditor(second).isPresent());

        int restarts = app.getRestartRequests();
        // Applies the changes from the notification without going back through the editor.
        app.invokeAndWait(() -> n.runAction(action(n, "Apply")));
        // Worked result: Vue is enabled and pulls Vite in with it, while Angular is disabled and
        // JS Debugger, which needs it, goes off too. This gives false, true, false, true.
        assertEquals(List.of(false, true, false, true), Stream.of(VUE, ANGULAR, VITE, JS_DEBUGGER).map(PluginRecommendationsTest::disabled).toList());
        // Exactly one restart request is expected for the whole batch of changes.
        assertEquals(restarts + 1, app.getRestartRequests());
    }

    /**
     * The editor's own links: accepting the recommendations, then applying them, switches the plug-ins and restarts.
     * Applying deletes the editor's own file, not the source file that the user has switched to.
     */
    @Test
    void editorAcceptsAndAppliesTheRecommendations() {
        StandInApplication app = StandInApplication.getInstance();
        settings.setHideToolsNextTime(false);
        StandInProject project = StandInProjects.open(PluginRecommendationsTest::vueApp);
        // The editor's component is taken while it is still the selected one, before main.js is
        // opened on top of it.
        Component editor = FileEditorManager.getInstance(project).getSelectedEditor().getComponent();
        VirtualFile panelFile = pluginsEditor(project).orElseThrow();
        VirtualFile source = LocalFileSystem.getInstance().findFileByPath(project.getBasePath() + "/src/main.js");
        app.invokeAndWait(() -> FileEditorManager.getInstance(project).openFile(source, true));
        int restarts = app.getRestartRequests();

        // Accepting only marks the recommendations, so Angular is still enabled until the changes
        // are applied.
        click(find(editor, ProjectStackPanel.AcceptRecommendationsLink.class));
        assertFalse(disabled(ANGULAR));
        click(find(editor, ProjectStackPanel.ApplyChangesLink.class));
        assertEquals(List.of(false, true, false, true), Stream.of(VUE, ANGULAR, VITE, JS_DEBUGGER).map(PluginRecommendationsTest::disabled).toList());
        assertEquals(restarts + 1, app.getRestartRequests());
        // After applying, the source file the user switched to still exists, and only the editor's
        // own file is gone.
        assertTrue(source.exists());
        assertFalse(panelFile.exists());
    }

    /** A Community edition IDE gets neither the editor nor a notification. */
    @Test
    void communityEditionGetsNoRecommendations() {
        // Set before the projects open so that the scan sees a Community product name. The finally
        // block clears it for other tests.
        System.setProperty("idea.product.name", "IntelliJ IDEA Community Edition");
        try {
            settings.setHideToolsNextTime(false);
            // The hide flag is off for this project, which on other editions would open the
            // editor.
            StandInProject open = StandInProjects.open(PluginRecommendationsTest::vueApp);
            settings.setHideToolsNextTime(true);
            // The hide flag is on for this project, which on other editions would post a
            // notification.
            StandInProject notified = StandInProjects.open(PluginRecommendationsTest::vueApp);
            assertTrue(pluginsEditor(open).isEmpty());
            assertTrue(recommendations(notified).isEmpty());
        } finally {
            System.clearProperty("idea.product.name");
        }
    }

    /** A JavaScript file that starts a Vue app. */
    static void vueApp(StandInProject project, File root) {
        // Writes src/main.js containing only a Vue.createApp({}) call, which is enough to count as
        // using Vue.
        JsPsiBuilder.file(project).call(Expr.call("Vue.createApp", Expr.object())).write(new File(root, "src/main.js"));
    }

    /** Installs a plug-in once (it stays installed: the stand-in has no uninstall), on or off. */
    static void install(String id, String name, boolean enabled, String... needs) {
        // A plug-in is installed only if it is not known yet, so repeated calls across tests do
        // not add it again. Its state is set on every call, so each test starts from the stated on
        // or off state.
        if (PluginManagerCore.getPlugin(PluginId.getId(id)) == null) {
            PluginNode plugin = new PluginNode(PluginId.getId(id), name);
            Stream.of(needs).forEach(n -> plugin.addDependency(n, false));
            PluginManagerCore.install(plugin);
        }
        if (enabled) {
            PluginManagerCore.enablePlugin(PluginId.getId(id));
        } else {
            PluginManagerCore.disablePlugin(id);
        }
    }

    static boolean disabled(String id) {
        return PluginManagerCore.isDisabled(PluginId.getId(id));
    }

    /**
     * Dispatches a single MOUSE_CLICKED with the left button on the application thread. This
     * reaches the link's mouse listeners without needing a visible window.
     */
    private static void click(Component c) {
        StandInApplication.getInstance().invokeAndWait(() -> c.dispatchEvent(
                new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * The recommendations editor is the open file named "pluginsFor" followed by the project name.
     */
    private static Optional<VirtualFile> pluginsEditor(Project project) {
        return Arrays.stream(FileEditorManager.getInstance(project).getOpenFiles())
                .filter(f -> f.getName().equals("pluginsFor" + project.getName())).findFirst();
    }

    /**
     * Notifications are matched by project identity and group id, so notices from other projects
     * opened in the same run are ignored.
     */
    private static List<Notification> recommendations(Project project) {
        return Notifications.Bus.getNotified().stream()
                .filter(n -> n.getProject() == project && GROUP.equals(n.getGroupId())).toList();
    }

    private static AnAction action(Notification n, String text) {
        // Throws if the notification has no action with exactly this text.
        return n.getActions().stream().filter(a -> text.equals(a.getTemplateText())).findFirst().orElseThrow();
    }

    static <T> T find(Component c, Class<T> type) {
        // Returns the first match in a depth-first walk and throws when no component of the type
        // exists.
        return all(c).filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    private static Stream<Component> all(Component c) {
        // Pre-order traversal: a container is yielded before its children, and each child is
        // walked in turn.
        return c instanceof Container k
                ? Stream.concat(Stream.of(c), Arrays.stream(k.getComponents()).flatMap(PluginRecommendationsTest::all))
                : Stream.of(c);
    }
}
