/*
 * Looks up the project's tool window registered under the id "Fix" and either reaches into its
 * first content tab or shows or hides the window. Each method repeats the same lookup and yields
 * null or does nothing when the window or the expected component is missing, so callers must check
 * results for null.
 */
package com.obriro.elements.view.util;

import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.obriro.elements.view.shooter.ShooterPanel;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.content.Content;

import javax.swing.JComponent;
import java.awt.Component;

public class ShooterToolWindowUtil {

    /**
     * Returns the inner component only when the tab holds a TipToolWindowPanel whose content is a
     * ShooterPanel; any other layout gives null.
     */
    public static ShooterPanel getShooterPanel(Project project) {
        ToolWindow toolWindow = ToolWindowManager.getInstance(project).getToolWindow("Fix");
        if (toolWindow != null) {
            Content content = toolWindow.getContentManager().getContent(0);
            if (content != null) {
                JComponent component = content.getComponent();
                if (component instanceof TipToolWindowPanel) {
                    Component exportToolWindowPanelPanelContent = ((TipToolWindowPanel) component).getContent();
                    if (exportToolWindowPanelPanelContent instanceof ShooterPanel) {
                        return (ShooterPanel) exportToolWindowPanelPanelContent;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stops one level above getShooterPanel, so it returns the wrapper whatever it currently
     * contains.
     */
    public static TipToolWindowPanel getTipToolWindowPanel(Project project) {
        ToolWindow toolWindow = ToolWindowManager.getInstance(project).getToolWindow("Fix");
        if (toolWindow != null) {
            Content content = toolWindow.getContentManager().getContent(0);
            if (content != null) {
                JComponent component = content.getComponent();
                if (component instanceof TipToolWindowPanel) {
                    return (TipToolWindowPanel) component;
                }
            }
        }
        return null;
    }


    /**
     * A project without this tool window is left unchanged; hide behaves the same way.
     */
    public static void show(Project project) {
        ToolWindow toolWindow = ToolWindowManager.getInstance(project).getToolWindow("Fix");
        if (toolWindow != null) {
            toolWindow.show();
        }
    }

    public static void hide(Project project) {
        ToolWindow toolWindow = ToolWindowManager.getInstance(project).getToolWindow("Fix");
        if (toolWindow != null) {
            toolWindow.hide();
        }
    }
}
