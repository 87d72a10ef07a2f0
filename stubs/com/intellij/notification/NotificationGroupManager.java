// Stand-in for IntelliJ IDEA: com.intellij.notification.NotificationGroupManager.
package com.intellij.notification;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.standin.ExtensionBean;
import com.intellij.standin.StandInApplication;

/** The notification groups of the com.intellij.notificationGroup extensions (id, displayType). */
public class NotificationGroupManager {
    public static NotificationGroupManager getInstance() {
        return ApplicationManager.getApplication().getService(NotificationGroupManager.class);
    }

    /** The group of that id, or null when plugin.xml registers none, as in the IDE. */
    public NotificationGroup getNotificationGroup(String groupId) {
        for (ExtensionBean bean : StandInApplication.getInstance().getExtensionBeans("com.intellij.notificationGroup")) {
            if (groupId.equals(bean.attribute("id"))) {
                String type = bean.attribute("displayType");
                return new NotificationGroup(groupId,
                        type == null ? NotificationDisplayType.BALLOON : NotificationDisplayType.valueOf(type));
            }
        }
        return null;
    }
}
