// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.colors.EditorColorsScheme.
package com.intellij.openapi.editor.colors;

import java.awt.Color;

/** An editor color scheme: a name and the default text colors. */
public interface EditorColorsScheme {
    String getName();

    Color getDefaultForeground();

    Color getDefaultBackground();
}
