// Stand-in for IntelliJ IDEA: com.intellij.ui.JBColor.
package com.intellij.ui;

import com.intellij.ide.ui.LafManager;

import java.awt.Color;

/**
 * A color with a variant for light themes and one for dark themes; which one it paints with follows
 * LafManager's current look and feel.
 */
public class JBColor extends Color {
    public static final JBColor GRAY = new JBColor(Color.GRAY, new Color(0x808080));
    public static final JBColor LIGHT_GRAY = new JBColor(Color.LIGHT_GRAY, new Color(0x5F5F5F));

    private final Color regular;
    private final Color dark;

    public JBColor(Color regular, Color dark) {
        super(regular.getRGB(), true);
        this.regular = regular;
        this.dark = dark;
    }

    public JBColor(int rgb, int darkRgb) {
        this(new Color(rgb), new Color(darkRgb));
    }

    /** True while the current look and feel is a light one. */
    public static boolean isBright() {
        return !LafManager.getInstance().getCurrentUIThemeLookAndFeel().isDark();
    }

    private Color current() {
        return isBright() ? regular : dark;
    }

    /**
     * Only getRGB follows the theme here, unlike IntelliJ's JBColor, which also overrides Color's
     * other accessors.
     */
    @Override
    public int getRGB() {
        return current().getRGB();
    }
}
