/*
 * Persists one boolean flag as IDE component state: the platform calls getState to save the
 * Settings holder into elementStates.xml and loadState to restore it, while the getter and setter
 * read and write that same held instance.
 */
package com.obriro.elements;

import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.components.State;
import com.intellij.openapi.components.Storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@State(name = "ElementsState", storages = {@Storage("elementStates.xml")})
@Service
public final class ElementsSettings implements PersistentStateComponent<ElementsSettings.Settings> {

    static class Settings {
        public boolean hideToolsNextTime;
    }

    @Override
    @Nullable
    public Settings getState() {
        return settings;
    }

    // Starts with a default holder (flag false), so the getter works before any state is loaded;
    // loadState swaps in the restored instance.
    private Settings settings = new Settings();

    @Override
    public void loadState(@NotNull Settings state) {
        settings = state;
    }

    public boolean getHideToolsNextTime() {
        return settings.hideToolsNextTime;
    }

    public void setHideToolsNextTime(boolean hideToolsNextTime) {
        settings.hideToolsNextTime = hideToolsNextTime;
    }

}
