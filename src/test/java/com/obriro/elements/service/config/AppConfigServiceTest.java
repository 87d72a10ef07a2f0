/*
 * Opens the example project and reads .obriro/obriro.properties under its base path to check the
 * config profile applied at open. One menu action's shouldAct and the RestController detector's
 * checkElement are saved as true and are live in their services. The second test appends false
 * values to the same file, runs the Elements.LoadAllConfig action, and reads both flags back from
 * the services to see that the reload reached each of them.
 */
package com.obriro.elements.service.config;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.ext.menu.ToFrameworkAction;
import com.obriro.elements.ext.stack.spring.framework.RestControllerClassAnnotation;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuService;
import com.obriro.elements.service.stack.StackService;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Properties;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The config profile applied when a project opens, and the action that reloads the saved configs.
 */
class AppConfigServiceTest {
    /**
     * Keys have the form canonical class name + "." + field name, the same form ConfigContent uses
     * for any config object.
     */
    private static final String MENU_KEY = ToFrameworkAction.class.getCanonicalName() + ".shouldAct";
    private static final String STACK_KEY = RestControllerClassAnnotation.class.getCanonicalName() + ".checkElement";

    @Test
    void projectOpenAppliesAndSavesTheCommunityProfile() throws IOException {
        StandInProject project = StandInProjects.openExample();
        // menu actions start switched off; the profile switches them on, and the services save it
        Properties saved = saved(project);
        assertEquals("true", saved.getProperty(MENU_KEY));
        assertEquals("true", saved.getProperty(STACK_KEY));
        // The saved value is also in effect in the running menu service, not only in the file.
        assertTrue(menuAction(project).shouldAct());
    }

    @Test
    void loadAllConfigActionReloadsSavedConfigsIntoEveryService() throws IOException {
        StandInProject project = StandInProjects.openExample();
        // java.util.Properties keeps the last value for a repeated key, so these appended lines
        // override the true values saved at open.
        Files.writeString(file(project), MENU_KEY + "=false\n" + STACK_KEY + "=false\n", StandardOpenOption.APPEND);

        AnAction reload = ActionManager.getInstance().getAction("Elements.LoadAllConfig");
        JPanel source = new JPanel();
        // The action finds its project through this client property on the event's source
        // component.
        source.putClientProperty(AnActionEvent.PROJECT_PROPERTY, project);
        reload.actionPerformed(AnActionEvent.createEvent(reload, source, "GigaConfigActions"));

        assertFalse(menuAction(project).shouldAct());
        // The detector is taken from the running stack service, so the false value shows the
        // reload reached the stack as well as the menu.
        assertFalse(StackService.getInstance(project).getStackElements().stream()
                .filter(e -> e instanceof RestControllerClassAnnotation).findFirst().orElseThrow().checkElement());
    }

    private static MenuElement<?> menuAction(StandInProject project) {
        // Matches on the exact class, so subclasses of ToFrameworkAction are not picked up. Throws
        // if the action is not registered.
        return MenuService.getInstance(project).getElementActions().stream()
                .filter(m -> m.getClass() == ToFrameworkAction.class).findFirst().orElseThrow();
    }

    private static Path file(StandInProject project) {
        return Path.of(project.getBasePath(), ".obriro/obriro.properties");
    }

    private static Properties saved(StandInProject project) throws IOException {
        Properties saved = new Properties();
        try (Reader r = new FileReader(file(project).toFile())) {
            saved.load(r);
        }
        return saved;
    }
}
