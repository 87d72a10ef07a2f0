/*
 * Menu element that opens the marker configuration dialog for the element under the caret.
 * actingPsiInstance stores that element and always accepts it, so the action is offered for every
 * PSI element. processAction then reads the stored element, seeds the dialog with its
 * highest-priority marker, and applies the edits only when the user confirms with changes.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.config.MarkerConfigDialog;
import com.obriro.elements.service.marker.MarkerElement;
import com.obriro.elements.service.marker.MarkerService;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.utils.Icons;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public class EditElementMarkerAction extends AbstractMenuElement<PsiElement> {
    /**
     * Set by actingPsiInstance and read later by processAction, so processAction needs
     * actingPsiInstance to have run first.
     */
    private PsiElement element;
    private static final String TITLE = "Настроить маркеры...";
    private static final String TIP = "Открывает окно настройки используемых маркеров кода.";

    @Override
    public String tip() {
        return TIP;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Element";
    }

    @Override
    @ConfigTitle
    public String title() {
        return TITLE;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public void processAction(AnActionEvent e) {
        MarkerService srv = MarkerService.getInstance(project);
        // The first argument is passed as null; only the stored element decides which marker the
        // dialog opens with.
        MarkerElement mi = srv.getMaxPriorityMarker(null, element);

        MarkerConfigDialog dialog = new MarkerConfigDialog(project, "Маркеры в коде", mi);
        // The && short-circuits, so a cancelled dialog skips both isModified and apply, and an
        // unchanged OK also applies nothing.
        if(dialog.showAndGet() && dialog.isModified()) {
            dialog.apply();
            // The message tells the user that markers refresh only when the file is reopened,
            // since apply does not redraw open editors here.
            Notification n =
                    new Notification("Marker control",
                            "Изменение маркеров",
                            "Маркеры будут обновлены при повторном открытии файла",
                            NotificationType.INFORMATION
                    );
            Notifications.Bus.notify(n);
        }
    }

    @Override
    public Class<PsiElement> actingPsiClass() { return PsiElement.class; }

    @Override
    public boolean actingPsiInstance(PsiElement element) {
        this.element = element;
        return true;
    }

    @Override
    public int getIndex() {
        return 111;
    }
}
