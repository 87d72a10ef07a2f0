// Stand-in for IntelliJ IDEA: com.intellij.openapi.wm.ToolWindow.
package com.intellij.openapi.wm;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.content.ContentManagerListener;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * A tool window of a project: an id, a content manager whose contents are its tabs, a title with
 * title actions and a gear menu. Its factory builds the content the first time it is shown.
 */
public interface ToolWindow {
    String getId();

    Project getProject();

    ContentManager getContentManager();

    void addContentManagerListener(ContentManagerListener listener);

    /**
     * The tool window's panel. Its first child is the selected content's component (the header
     * follows it), as the plug-in expects of the IDE's content panel.
     */
    JComponent getComponent();

    /** Shows the window and gives it focus, then runs runnable. */
    void activate(Runnable runnable);

    void show();

    void hide();

    boolean isVisible();

    void setTitleActions(List<? extends AnAction> actions);

    void setAdditionalGearActions(ActionGroup additionalGearActions);

    void setSplitMode(boolean split, Runnable runnable);

    boolean isSplitMode();

    void setContentUiType(ToolWindowContentUiType type, Runnable runnable);

    ToolWindowContentUiType getContentUiType();

    String getStripeTitle();

    void setStripeTitle(String title);

    String getTitle();

    void setTitle(String title);

    Icon getIcon();

    void setIcon(Icon icon);
}
