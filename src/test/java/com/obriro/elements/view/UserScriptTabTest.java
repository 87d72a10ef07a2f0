/*
 * Registers a ScriptProvider extension that returns one script while a static flag is set, opens
 * an empty project, and drives the script's tabs in the Frameworks and Solutions windows. A static
 * counter of startScript calls shows whether a tab selection started the script. While the
 * activation listener is off, a selection only raises a notification. After
 * setPluginActivated(true), each new selection of a script tab starts it once. The finally block
 * resets the flag and the activation, so later tests see neither the script nor the active state.
 */
package com.obriro.elements.view;

import com.intellij.notification.Notification;
import com.intellij.notification.Notifications;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.standin.ExtensionBean;
import com.intellij.standin.StandInApplication;
import com.intellij.standin.StandInProject;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.team.script.AbstractUserScript;
import com.obriro.elements.team.script.ScriptProvider;
import com.obriro.elements.team.script.ScriptService;
import com.obriro.elements.team.script.UserScript;
import com.obriro.elements.team.script.cardModel.CardModel;
import com.sberworks.sberai.lifecycle.plugin.PluginActivatedListener;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * A user script of the userScriptProvider point is a tab of the Frameworks and Solutions windows;
 * selecting it starts the script once GigaCode answers the health check, and otherwise asks to
 * activate GigaCode.
 */
class UserScriptTabTest {

    /**
     * The tabs are found by this title and the active script is checked against it, so getTitle
     * has to return it.
     */
    private static final String TITLE = "T3 Review Skill";
    /**
     * Static because the scripts are created through the registered provider, not by the test;
     * checks compare against the value read before each step.
     */
    private static final AtomicInteger STARTS = new AtomicInteger();
    /**
     * volatile because the provider reads it wherever it is called; while false the provider
     * returns no scripts.
     */
    private static volatile boolean active;

    /** The test's userScriptProvider extension: one script while the test runs. */
    public static class TestScripts implements ScriptProvider {
        @Override
        public Set<UserScript> getUserScripts() {
            // Returns a new Script on each call, so the checks rely only on its title and the
            // shared counter.
            return active ? Set.of(new Script()) : Set.of();
        }
    }

    static class Script extends AbstractUserScript {
        @Override
        public void startScript() {
            STARTS.incrementAndGet();
        }

        @Override
        public void cancelScript() {
        }

        @Override
        public CardModel getCardModel() {
            return new CardModel();
        }

        @Override
        public String getTitle() {
            return TITLE;
        }

        @Override
        public String getTip() {
            return "Reviews the project";
        }

        @Override
        public Icon getIcon() {
            return null;
        }
    }

    @Test
    void selectingTheScriptTabStartsItOnlyWithGigaCodeActive() {
        String pluginId = StandInProjects.ide().getPluginId();
        StandInApplication app = StandInApplication.getInstance();
        synchronized (UserScriptTabTest.class) {
            // Added only if no TestScripts instance is already registered, under a class lock, so
            // repeated or parallel runs do not register it twice.
            if (app.getExtensionList("com.obriro.elements.userScriptProvider").stream().noneMatch(TestScripts.class::isInstance)) {
                app.addExtension("com.obriro.elements.userScriptProvider", new ExtensionBean(pluginId,
                        Map.of("implementation", TestScripts.class.getName()), TestScripts.class.getClassLoader()));
            }
        }
        PluginActivatedListener gigaCode = ApplicationManager.getApplication().getService(PluginActivatedListener.class);
        // Set before the project opens, so the provider already returns the script when the
        // windows build their tabs.
        active = true;
        try {
            StandInProject project = StandInProjects.open((p, root) -> {
            });
            ToolWindowManager twm = ToolWindowManager.getInstance(project);
            assertNotNull(twm.getToolWindow("Solutions").getContentManager().findContent(TITLE));
            ToolWindow frameworks = twm.getToolWindow("Frameworks");
            ContentManager contents = frameworks.getContentManager();
            Content main = contents.findContent("Frameworks");
            Content script = contents.findContent(TITLE);
            // The baseline, since the counter keeps its value across tests.
            int before = STARTS.get();

            // Showing the window and selecting the tab run together on the event thread; with
            // activation off, the start count must not change.
            app.invokeAndWait(() -> {
                frameworks.show();
                contents.setSelectedContent(script);
            });
            StandInProjects.idle();
            assertEquals(before, STARTS.get());
            // Keeps only this project's notifications in the sticky balloon group; exactly one,
            // saying activation is off, must have been raised.
            List<Notification> asked = Notifications.Bus.getNotified().stream()
                    .filter(n -> n.getProject() == project && "GigaCode (Sticky Balloon)".equals(n.getGroupId())).toList();
            assertEquals(List.of("GigaCode is not active"), asked.stream().map(Notification::getTitle).toList());

            gigaCode.setPluginActivated(true);
            // The script tab is still selected from before, so main is selected first to make the
            // next selection of the script tab a real change.
            app.invokeAndWait(() -> {
                contents.setSelectedContent(main);
                contents.setSelectedContent(script);
            });
            StandInProjects.idle();
            assertEquals(before + 1, STARTS.get());
            // ScriptService records the started script as its active one.
            assertEquals(TITLE, ScriptService.getInstance(project).getActive().getTitle());

            // with the script's tab open in both windows, one selection starts it once
            ToolWindow solutions = twm.getToolWindow("Solutions");
            // The Solutions window has its own tab for the same script; selecting it adds exactly
            // one more start.
            app.invokeAndWait(() -> {
                solutions.show();
                solutions.getContentManager().setSelectedContent(solutions.getContentManager().findContent(TITLE));
            });
            StandInProjects.idle();
            assertEquals(before + 2, STARTS.get());
        } finally {
            // Reset even on failure, so other tests run with activation off and no script
            // provided.
            gigaCode.setPluginActivated(false);
            active = false;
        }
    }
}
