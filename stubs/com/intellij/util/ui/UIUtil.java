// Stand-in for IntelliJ IDEA: com.intellij.util.ui.UIUtil.
package com.intellij.util.ui;

import java.awt.Color;

import javax.swing.UIManager;

/** The look and feel's colors. */
public final class UIUtil {
    public static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);

    private UIUtil() {
    }

    public static Color getPanelBackground() {
        return color("Panel.background", new Color(0xF2F2F2));
    }

    public static Color getTreeBackground() {
        return color("Tree.background", Color.WHITE);
    }

    public static Color getFocusedBorderColor() {
        return color("Component.focusedBorderColor", new Color(0x87AFDA));
    }

    private static Color color(String key, Color fallback) {
        Color c = UIManager.getColor(key);
        return c != null ? c : fallback;
    }
}
