// Stand-in for IntelliJ IDEA: com.intellij.ide.ui.LafManager.
package com.intellij.ide.ui;

import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfoImpl;
import com.intellij.openapi.application.ApplicationManager;

/** The current UI theme; "Light" (not dark) until a run sets another. */
public class LafManager {
    private volatile UIThemeLookAndFeelInfo current = new UIThemeLookAndFeelInfoImpl("Light", false);

    public static LafManager getInstance() {
        return ApplicationManager.getApplication().getService(LafManager.class);
    }

    public UIThemeLookAndFeelInfo getCurrentUIThemeLookAndFeel() {
        return current;
    }

    /**
     * Only stores the theme; the IDE's LafManager also installs its look and feel.
     */
    public void setCurrentUIThemeLookAndFeel(UIThemeLookAndFeelInfo theme) {
        current = theme;
    }
}
