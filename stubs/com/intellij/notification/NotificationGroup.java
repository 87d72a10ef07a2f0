// Stand-in for IntelliJ IDEA: com.intellij.notification.NotificationGroup.
package com.intellij.notification;

/** A group of notifications registered in plugin.xml, which creates its notifications. */
public final class NotificationGroup {
    private final String displayId;
    private final NotificationDisplayType displayType;

    public NotificationGroup(String displayId, NotificationDisplayType displayType) {
        this.displayId = displayId;
        this.displayType = displayType;
    }

    public String getDisplayId() {
        return displayId;
    }

    public NotificationDisplayType getDisplayType() {
        return displayType;
    }

    public Notification createNotification(String content, NotificationType type) {
        return new Notification(displayId, "", content, type);
    }

    public Notification createNotification(String title, String content, NotificationType type) {
        return new Notification(displayId, title, content, type);
    }

    @Override
    public String toString() {
        return "NotificationGroup '" + displayId + "' " + displayType;
    }
}
