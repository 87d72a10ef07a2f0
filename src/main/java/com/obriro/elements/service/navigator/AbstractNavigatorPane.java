/*
 * Panel base holding an optional popup balloon; fade hides that balloon when one was set and does
 * nothing when none was.
 */
package com.obriro.elements.service.navigator;

import com.intellij.openapi.ui.popup.Balloon;
import com.intellij.ui.components.JBPanel;

public class AbstractNavigatorPane extends JBPanel {

    protected Balloon balloon;

    public void setBalloon(Balloon balloon) {
        this.balloon = balloon;
    }

    protected void fade() {
        if (null != balloon) {
            balloon.hide(true);
        }
    }

}
