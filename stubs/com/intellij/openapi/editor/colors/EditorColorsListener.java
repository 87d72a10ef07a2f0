// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.colors.EditorColorsListener.
package com.intellij.openapi.editor.colors;

/** Hears the global color scheme change (EditorColorsManager.TOPIC). */
public interface EditorColorsListener {
    void globalSchemeChange(EditorColorsScheme scheme);
}
