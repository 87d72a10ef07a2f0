/*
 * Resolves localized strings from the messages.IntegrationBundle resource bundle through one
 * shared static instance.
 */
package com.obriro.elements.team.jarvis.bundled;

import com.intellij.AbstractBundle;
import com.intellij.DynamicBundle;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public class IntegrationBundle extends DynamicBundle {

    @NotNull
    private static final String BUNDLE = "messages.IntegrationBundle";

    private static final AbstractBundle INSTANCE = new IntegrationBundle();

    protected IntegrationBundle() {
        super(BUNDLE);
    }

    /**
     * Looks the key up in that bundle and fills params into its pattern; the PropertyKey
     * annotation lets the IDE check keys against the same bundle name.
     */
    public static @Nls String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
        return INSTANCE.getMessage(key, params);
    }
}
