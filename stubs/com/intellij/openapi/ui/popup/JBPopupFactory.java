// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.JBPopupFactory.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.popup.BalloonPopupBuilderImpl;
import com.intellij.ui.popup.ComponentPopupBuilderImpl;
import com.intellij.ui.popup.PopupChooserBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

/**
 * Builds popups and balloons, and records every one shown (headless or not), with its content, so
 * a run can read what the plug-in showed. Under a headless JVM nothing opens a window.
 */
public class JBPopupFactory {
    private final List<JBPopup> shownPopups = new CopyOnWriteArrayList<>();
    private final List<Balloon> shownBalloons = new CopyOnWriteArrayList<>();

    public static JBPopupFactory getInstance() {
        return ApplicationManager.getApplication().getService(JBPopupFactory.class);
    }

    public BalloonBuilder createBalloonBuilder(JComponent content) {
        return new BalloonPopupBuilderImpl(content);
    }

    public ComponentPopupBuilder createComponentPopupBuilder(JComponent content, JComponent preferableFocusComponent) {
        return new ComponentPopupBuilderImpl(content, preferableFocusComponent);
    }

    public <T> IPopupChooserBuilder<T> createPopupChooserBuilder(List<? extends T> list) {
        return new PopupChooserBuilder<>(list);
    }

    /** The popups shown so far, oldest first. */
    public List<JBPopup> getShownPopups() {
        // Unlike the IDE's factory, which keeps no such record, this stub lists every popup shown;
        // the list returned is a copy that later shows do not change.
        return List.copyOf(shownPopups);
    }

    /** The balloons shown so far, oldest first. */
    public List<Balloon> getShownBalloons() {
        return List.copyOf(shownBalloons);
    }

    /** Forgets the popups and balloons shown so far. */
    public void clearShown() {
        shownPopups.clear();
        shownBalloons.clear();
    }

    /** Records a popup being shown (the stand-in's popups call this). */
    public void popupShown(JBPopup popup) {
        shownPopups.add(popup);
    }

    /** Records a balloon being shown (the stand-in's balloons call this). */
    public void balloonShown(Balloon balloon) {
        shownBalloons.add(balloon);
    }
}
