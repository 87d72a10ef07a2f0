// Part of the IntelliJ IDEA stand-in: an editor color scheme.
package com.intellij.openapi.editor.colors.impl;

import com.intellij.openapi.editor.colors.EditorColorsScheme;

import java.awt.Color;

/** A scheme of a name and default colors; a run can make one and set it as the global scheme. */
public class EditorColorsSchemeImpl implements EditorColorsScheme {
    private final String name;
    private final Color foreground;
    private final Color background;

    public EditorColorsSchemeImpl(String name, Color foreground, Color background) {
        this.name = name;
        this.foreground = foreground;
        this.background = background;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Color getDefaultForeground() {
        return foreground;
    }

    @Override
    public Color getDefaultBackground() {
        return background;
    }

    @Override
    public String toString() {
        return name;
    }
}
