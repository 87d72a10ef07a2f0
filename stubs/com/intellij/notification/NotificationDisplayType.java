// Stand-in for IntelliJ IDEA: com.intellij.notification.NotificationDisplayType.
package com.intellij.notification;

/** How the notifications of a group are shown (the displayType of a notificationGroup). */
public enum NotificationDisplayType {
    NONE, BALLOON, STICKY_BALLOON, TOOL_WINDOW
}
