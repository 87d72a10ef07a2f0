// Stand-in for IntelliJ IDEA: com.intellij.ui.SimpleTextAttributes.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Font;

/** The style (plain, bold, italic) and color of a text fragment in a colored component. */
public final class SimpleTextAttributes {
    public static final int STYLE_PLAIN = Font.PLAIN;
    public static final int STYLE_BOLD = Font.BOLD;
    public static final int STYLE_ITALIC = Font.ITALIC;

    public static final SimpleTextAttributes REGULAR_ATTRIBUTES = new SimpleTextAttributes(STYLE_PLAIN, null);
    public static final SimpleTextAttributes REGULAR_BOLD_ATTRIBUTES = new SimpleTextAttributes(STYLE_BOLD, null);

    private final int style;
    private final Color fgColor;

    public SimpleTextAttributes(int style, Color fgColor) {
        this.style = style;
        this.fgColor = fgColor;
    }

    public int getStyle() {
        return style;
    }

    /** The text color, or null for the component's own foreground. */
    public Color getFgColor() {
        return fgColor;
    }
}
