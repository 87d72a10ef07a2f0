// Stand-in for IntelliJ IDEA: com.intellij.notification.NotificationType.
package com.intellij.notification;

/** The kind of a notification. */
public enum NotificationType {
    IDE_UPDATE, INFORMATION, WARNING, ERROR
}
