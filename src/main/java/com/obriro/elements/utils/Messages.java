/*
 * Supplies the plugin's localized text from the ElementsPluginBundleMessage resource bundle
 * through IntelliJ's DynamicBundle. Each static helper builds a new bundle instance and looks up
 * the key with the given parameters filled in.
 */
package com.obriro.elements.utils;

import com.intellij.DynamicBundle;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public class Messages extends DynamicBundle {
	public static final String BUNDLE = "messages.ElementsPluginBundleMessage";

	protected Messages() {
		super(BUNDLE);
	}

	@Override
	public @NotNull String getMessage(@PropertyKey(resourceBundle = BUNDLE) @NotNull String key,
			@NotNull Object... params) {
		String message = super.getMessage(key, params);
		return message;
	}

	public static String getProperty(String key, Object... params) {
		return new Messages().getMessage(key, params);
	}

	/**
	 * Works like getProperty, but the PropertyKey annotation lets the IDE check that the key
	 * exists in the bundle.
	 */
	@Nls
	public static String m(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
		return (new Messages()).getMessage(key, params);
	}
}
