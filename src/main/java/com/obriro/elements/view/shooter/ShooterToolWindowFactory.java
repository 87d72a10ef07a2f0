/*
 * Builds the content of the "Fix" tool window. It sets the window icon and stripe title, creates a
 * ShooterPanel for the project, and wraps it in a separate TipToolWindowPanel linked to the tool
 * window. That wrapper is added as the window's content. DumbAware lets the window be built while
 * indexing runs.
 */
package com.obriro.elements.view.shooter;

import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentFactory;
import com.intellij.ui.content.ContentManager;

import org.jetbrains.annotations.NotNull;

public class ShooterToolWindowFactory implements ToolWindowFactory, DumbAware {

    public static final String FIXES = "Fix";

    public void createToolWindowContent(@NotNull Project project, @NotNull ToolWindow toolWindow) {
        toolWindow.setIcon(Icons.NEW_UI_PANEL_FIXES);
        toolWindow.setStripeTitle(FIXES);
        var shooterPanel = new ShooterPanel(project);
        ContentFactory contentFactory = ContentFactory.getInstance();
        ContentManager contentManager = toolWindow.getContentManager();
        // This wrapper is a different instance from the tip panel that ShooterPanel places above
        // its own rows.
        TipToolWindowPanel tipToolWindowPanel = new TipToolWindowPanel(false);
        tipToolWindowPanel.setContent(shooterPanel);
        tipToolWindowPanel.setParentToolWindow(toolWindow);
        // Null display name and a non-lockable tab; the wrapper becomes the visible content.
        Content content = contentFactory.createContent(tipToolWindowPanel, null, false);

        contentManager.addContent(content);
    }
}
