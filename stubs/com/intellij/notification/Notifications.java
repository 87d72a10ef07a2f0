// Stand-in for IntelliJ IDEA: com.intellij.notification.Notifications.
package com.intellij.notification;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.util.messages.Topic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hears notifications (TOPIC on the application bus); Bus notifies. */
public interface Notifications {
    Topic<Notifications> TOPIC = new Topic<>("Notifications", Notifications.class);

    default void notify(Notification notification) {
    }

    /**
     * Shows notifications: each is recorded, with its project ({@link #getNotified()}), and
     * published on TOPIC.
     */
    final class Bus {
        private static final List<Notification> NOTIFIED = new CopyOnWriteArrayList<>();

        private Bus() {
        }

        public static void notify(Notification notification) {
            notify(notification, null);
        }

        public static void notify(Notification notification, Project project) {
            notification.setProject(project);
            NOTIFIED.add(notification);
            ApplicationManager.getApplication().getMessageBus().syncPublisher(TOPIC).notify(notification);
        }

        /** The notifications shown so far, oldest first. */
        public static List<Notification> getNotified() {
            return List.copyOf(NOTIFIED);
        }

        public static void clearNotified() {
            NOTIFIED.clear();
        }
    }
}
