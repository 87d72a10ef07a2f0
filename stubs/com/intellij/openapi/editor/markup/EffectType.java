// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.markup.EffectType.
package com.intellij.openapi.editor.markup;

/** How a highlighted range is decorated with its effect color. */
public enum EffectType {
    LINE_UNDERSCORE, WAVE_UNDERSCORE, BOXED, ROUNDED_BOX, STRIKEOUT, BOLD_DOTTED_LINE, BOLD_LINE_UNDERSCORE, SEARCH_MATCH
}
