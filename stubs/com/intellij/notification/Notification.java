// Stand-in for IntelliJ IDEA: com.intellij.notification.Notification.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification of a group: title, content, type and actions. notify shows it (Notifications.Bus
 * records it); a run can click one of its actions with {@link #runAction(AnAction)}.
 */
public class Notification {
    private final String groupId;
    private final String title;
    private final String content;
    private final NotificationType type;
    private final List<AnAction> actions = new ArrayList<>();
    private Project project;
    private boolean expired;

    public Notification(String groupId, String title, String content, NotificationType type) {
        this.groupId = groupId;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public Notification(String groupId, String content, NotificationType type) {
        this(groupId, "", content, type);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public NotificationType getType() {
        return type;
    }

    public Notification addAction(AnAction action) {
        actions.add(action);
        return this;
    }

    public List<AnAction> getActions() {
        return List.copyOf(actions);
    }

    public void notify(Project project) {
        Notifications.Bus.notify(this, project);
    }

    /** The project it was shown in, null when shown for none. */
    public Project getProject() {
        return project;
    }

    void setProject(Project project) {
        this.project = project;
    }

    public void expire() {
        // Only sets the flag and nothing shown is closed, unlike the IDE, where expiring a
        // notification also hides its balloon.
        expired = true;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Clicks the action in the notification: it is updated, then run when enabled, in the notification's project. */
    public void runAction(AnAction action) {
        AnActionEvent e = new AnActionEvent(null, project, "Notification", action.getTemplatePresentation().clone());
        action.update(e);
        if (e.getPresentation().isEnabled() && e.getPresentation().isVisible()) {
            action.actionPerformed(e);
        }
    }

    @Override
    public String toString() {
        return "Notification[" + groupId + ", " + type + "] " + title + ": " + content;
    }
}
