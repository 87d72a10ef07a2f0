/*
 * Builds the profile list shown in the editor. The given set is copied, sorted with
 * ConfigProfile's comparator, and each profile becomes a row stacked vertically. Each row shows a
 * styled title, a plain description and a tip. The title reacts to the mouse with a colored left
 * border, and a click asks AppConfigService to activate the profile's plugins and then posts a
 * restart notice.
 */
package com.obriro.elements.service.config.profile;

import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.PluginConfigProfile;
import com.obriro.elements.utils.Formats;
import com.intellij.notification.NotificationGroupManager;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.VerticalFlowLayout;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;

public class ProfileListPanel extends JBPanel {

    public ProfileListPanel(Project project, Set<PluginConfigProfile> profiles) {

        List<PluginConfigProfile> profilesSorted = new ArrayList<>();
        // The profiles are copied into a list because a Set has no order to sort, and the caller's
        // set stays unchanged.
        profilesSorted.addAll(profiles);
        profilesSorted.sort(new ConfigProfile.ConfigProfileComparator());

        // Rows are top aligned with a 10 px horizontal and a 20 px vertical gap, and they are
        // stretched to the panel width but not in height.
        setLayout(new VerticalFlowLayout(0, 10, 20, true, false));

        profilesSorted.forEach(profile -> {
            ProfilePanel profilePanel = new ProfilePanel(project, profile);
            add(profilePanel);
        });
    }

    private static class ProfilePanel extends JBPanel {
        public ProfilePanel(Project project, PluginConfigProfile profile) {

            // This 5 px empty left inset matches the width of the hover and selected matte
            // borders, so swapping between them does not shift the row.
            setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
            setLayout(new BorderLayout());

            JBLabel title = new JBLabel(profile.styled());
            title.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
            title.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Marks the row with the selected color. The mark does not stay, because
                    // mouseExited later restores the empty border.
                    ProfilePanel.this.setBorder(BorderFactory.createMatteBorder(0, 5, 0, 0, Color.decode(Formats.selected())));
                    AppConfigService configService = AppConfigService.getInstance(project);
                    // Activation is left to the service, and the notification only tells the user
                    // that a restart is needed.
                    configService.activatePlugins(profile);
                    NotificationGroupManager.getInstance().getNotificationGroup("plugin profile")
                            .createNotification("Profile applied. Restart IDE", NotificationType.IDE_UPDATE)
                            .notify(project);
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    ProfilePanel.this.setBorder(BorderFactory.createMatteBorder(0, 5, 0, 0, Color.decode(Formats.link())));
                    title.setCursor(new Cursor(Cursor.HAND_CURSOR));
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    ProfilePanel.this.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
                    title.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });

            add(title, BorderLayout.NORTH);

            JBLabel description = new JBLabel(Formats.html(Formats.plain(profile.description())));
            description.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

            add(description, BorderLayout.CENTER);

            JBLabel tip = new JBLabel(Formats.html(Formats.suffix(profile.tip())));
            tip.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

            add(tip, BorderLayout.SOUTH);
        }
    }

}
