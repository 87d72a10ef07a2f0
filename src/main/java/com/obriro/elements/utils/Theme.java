/*
 * Reports whether the IDE uses a dark editor scheme and caches the answer in a static field. reset
 * can overwrite that field, or clear it with null to force a new lookup.
 */
package com.obriro.elements.utils;

import com.intellij.openapi.editor.colors.EditorColorsManager;

public class Theme {

	public enum Style {LIGHT, DARK}
	
	public static Style style;
	
	public static boolean dark() {
		if (null == style) {
			String n = EditorColorsManager.getInstance().getSchemeForCurrentUITheme().getName();
			// Any scheme name without "Light" counts as dark.
			style = (n.contains("Light")) ? Style.LIGHT : Style.DARK;
		}
		return style == Style.DARK;
	}
	
	public static void reset(Style style) {
		Theme.style = style;
	}
}
