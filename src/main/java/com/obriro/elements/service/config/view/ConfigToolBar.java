/*
 * Panel holding a horizontal toolbar built from the action group registered as
 * "GigaConfigActions", with this panel set as the toolbar's target component for those actions.
 */
package com.obriro.elements.service.config.view;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.ui.components.JBPanel;

public class ConfigToolBar extends JBPanel {
    public ConfigToolBar() {
        ActionManager am = ActionManager.getInstance();
        DefaultActionGroup ag = (DefaultActionGroup)am.getAction("GigaConfigActions");
        ActionToolbar tb = am.createActionToolbar("GigaConfigActions", ag, true);
        tb.setTargetComponent(this);
        add(tb.getComponent());
    }
}
