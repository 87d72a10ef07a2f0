/*
 * Drives the Elements.Profile action to open the profile editor and clicks a profile's title to
 * check which plug-ins end up enabled or disabled. A second test checks that every registered
 * profile keeps this plug-in and names only plug-ins from Plugins.PLUGINS. Plug-in state is global
 * to the application, so the first test records which listed plug-ins were disabled beforehand and
 * restores exactly that in its finally block, and it deletes a gigaprofile file in the working
 * directory. labels walks the editor's components to find the title by its styled text.
 */
package com.obriro.elements.service.config.profile;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.PluginNode;
import com.intellij.notification.Notification;
import com.intellij.notification.Notifications;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.standin.StandInApplication;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.ext.config.Community;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.PluginConfigProfile;
import com.obriro.elements.service.config.Plugins;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Plugin Profile... action opens the gigaprofile editor; clicking a profile's title switches the
 * plug-ins of its list on and the other known ones off, and asks for a restart.
 */
class ProfileEditorTest {

    @Test
    void choosingTheCommunityProfileSwitchesPluginsAndNotifies() {
        // An empty project is enough, since only the profiles and the plug-in states matter.
        StandInProject project = StandInProjects.open((p, root) -> {
        });
        // Installing both plug-ins makes their ids known, giving the profile one listed plug-in to
        // enable and one unlisted to disable.
        PluginManagerCore.install(new PluginNode(PluginId.getId(Plugins.GIGA_ALL_Monitoring), "Monitoring"));
        PluginManagerCore.install(new PluginNode(PluginId.getId(Plugins.GIGA_PRO_Spring), "Spring"));
        // Recorded before any change; findId yields null for plug-ins never installed, and those
        // are left out here and in the restore.
        Set<String> disabledBefore = Plugins.PLUGINS.stream()
                .filter(id -> PluginId.findId(id) != null && PluginManagerCore.isDisabled(PluginId.findId(id)))
                .collect(Collectors.toSet());
        // Monitoring starts disabled so that the check below shows the profile switched it on.
        PluginManagerCore.disablePlugin(Plugins.GIGA_ALL_Monitoring);
        try {
            AnAction action = ActionManager.getInstance().getAction("Elements.Profile");
            // update must run before actionPerformed and leave the action enabled; both run
            // through the application's invokeAndWait.
            StandInApplication.getInstance().invokeAndWait(() -> {
                AnActionEvent e = new AnActionEvent(null, project, "MainMenu", action.getTemplatePresentation().clone());
                action.update(e);
                assertTrue(e.getPresentation().isEnabled());
                action.actionPerformed(e);
            });
            FileEditor editor = FileEditorManager.getInstance(project).getSelectedEditor();
            assertInstanceOf(ProfileEditor.class, editor);
            assertEquals("gigaprofile", editor.getFile().getName());

            String community = new Community().styled();
            JLabel title = labels(editor.getComponent()).stream()
                    .filter(l -> community.equals(l.getText())).findFirst().orElseThrow();
            // A single left-button click, click count 1, is dispatched straight to the label.
            StandInApplication.getInstance().invokeAndWait(() -> title.dispatchEvent(
                    new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));

            // Plug-ins in the community profile's list end up enabled, including one that was
            // never disabled; known ones outside it end up disabled.
            assertFalse(disabled(Plugins.GIGA_ALL_Monitoring));
            assertFalse(disabled(Plugins.CORE_Python));
            assertTrue(disabled(Plugins.GIGA_PRO_Spring));
            assertTrue(disabled(Plugins.OTHER_GigaCode));
            // Only this project's notifications in the plugin profile group are counted, so
            // exactly one means the restart prompt came once.
            List<Notification> shown = Notifications.Bus.getNotified().stream()
                    .filter(n -> n.getProject() == project && "plugin profile".equals(n.getGroupId())).toList();
            assertEquals(1, shown.size());
            assertEquals("Profile applied. Restart IDE", shown.get(0).getContent());
        } finally {
            // Each listed plug-in goes back to its recorded state rather than all being enabled,
            // so later tests see the state they started with.
            Plugins.PLUGINS.stream().map(PluginId::findId).filter(id -> id != null).forEach(id -> {
                if (disabledBefore.contains(id.getIdString())) {
                    PluginManagerCore.disablePlugin(id);
                } else {
                    PluginManagerCore.enablePlugin(id);
                }
            });
            // Deletes the gigaprofile file in the working directory so that a rerun starts without
            // it.
            new File("gigaprofile").delete();
        }
    }

    /** No profile switches this plug-in off, and each lists only plug-ins that profiles switch. */
    @Test
    void everyProfileKeepsThisPluginAndListsOnlySwitchedPlugins() {
        StandInProject project = StandInProjects.open((p, root) -> {
        });
        Set<PluginConfigProfile> profiles = AppConfigService.getInstance(project).getPluginConfigProfiles();
        // With no profiles the loop below would pass without checking anything.
        assertFalse(profiles.isEmpty());
        for (PluginConfigProfile profile : profiles) {
            // Every profile must list the plug-in id that StandInProjects.ide() reports, so
            // choosing any profile keeps it on.
            assertTrue(profile.plugins().contains(StandInProjects.ide().getPluginId()), profile.title());
            // A profile naming a plug-in outside Plugins.PLUGINS fails, and the message gives its
            // title and list.
            assertTrue(Plugins.PLUGINS.containsAll(profile.plugins()), profile.title() + " " + profile.plugins());
        }
    }

    private static boolean disabled(String id) {
        return PluginManagerCore.isDisabled(PluginId.getId(id));
    }

    /**
     * Depth-first in component order; a label's own children are not searched.
     */
    private static List<JLabel> labels(Component c) {
        if (c instanceof JLabel l) {
            return List.of(l);
        }
        if (!(c instanceof Container container)) {
            return List.of();
        }
        return java.util.Arrays.stream(container.getComponents()).flatMap(k -> labels(k).stream()).toList();
    }
}
