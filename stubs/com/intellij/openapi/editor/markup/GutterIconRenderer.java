// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.markup.GutterIconRenderer.
package com.intellij.openapi.editor.markup;

import javax.swing.Icon;

/** An icon in an editor's gutter. */
public abstract class GutterIconRenderer {
    /** Where in the gutter the icon sits. */
    public enum Alignment {
        LEFT, RIGHT, CENTER
    }

    public abstract Icon getIcon();
}
