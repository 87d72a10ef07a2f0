// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.markup.TextAttributes.
package com.intellij.openapi.editor.markup;

import java.awt.Color;
import java.awt.Font;

/** Colors, effect and font style of highlighted text; null colors leave the editor's own. */
public class TextAttributes {
    /**
     * No equals is defined in this stub, so two attributes with the same values compare unequal,
     * unlike IntelliJ's TextAttributes, which compares them by value.
     */
    private Color foregroundColor;
    private Color backgroundColor;
    private Color effectColor;
    private EffectType effectType;
    private int fontType;

    public TextAttributes() {
        this(null, null, null, null, Font.PLAIN);
    }

    public TextAttributes(Color foregroundColor, Color backgroundColor, Color effectColor, EffectType effectType, int fontType) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.effectColor = effectColor;
        this.effectType = effectType;
        this.fontType = fontType;
    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(Color color) {
        foregroundColor = color;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color color) {
        backgroundColor = color;
    }

    public Color getEffectColor() {
        return effectColor;
    }

    public void setEffectColor(Color color) {
        effectColor = color;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    public void setEffectType(EffectType effectType) {
        this.effectType = effectType;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }
}
