// Stand-in for IntelliJ IDEA: com.intellij.openapi.editor.colors.EditorColorsManager.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.colors.impl.EditorColorsSchemeImpl;
import com.intellij.util.messages.Topic;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor color schemes: the IDE's two bundled ones ("IntelliJ Light" and "Darcula") and any a
 * run adds. Setting the global scheme tells TOPIC's subscribers on the application bus. The scheme
 * of the current UI theme is the global scheme here.
 */
public class EditorColorsManager {
    public static final Topic<EditorColorsListener> TOPIC = new Topic<>("EditorColorsListener", EditorColorsListener.class);

    private final List<EditorColorsScheme> schemes = new ArrayList<>(List.of(
            new EditorColorsSchemeImpl("IntelliJ Light", Color.BLACK, Color.WHITE),
            new EditorColorsSchemeImpl("Darcula", new Color(0xA9B7C6), new Color(0x2B2B2B))));
    private EditorColorsScheme global = schemes.get(0);

    public static EditorColorsManager getInstance() {
        return ApplicationManager.getApplication().getService(EditorColorsManager.class);
    }

    public synchronized EditorColorsScheme getGlobalScheme() {
        return global;
    }

    public EditorColorsScheme getSchemeForCurrentUITheme() {
        return getGlobalScheme();
    }

    /** Makes scheme the global one and publishes globalSchemeChange on TOPIC. */
    public void setGlobalScheme(EditorColorsScheme scheme) {
        // A null scheme is stored here as the global one, unlike IntelliJ, whose manager uses the
        // default scheme when given null.
        synchronized (this) {
            global = scheme;
            if (!schemes.contains(scheme)) {
                schemes.add(scheme);
            }
        }
        ApplicationManager.getApplication().getMessageBus().syncPublisher(TOPIC).globalSchemeChange(scheme);
    }

    public synchronized EditorColorsScheme[] getAllSchemes() {
        return schemes.toArray(new EditorColorsScheme[0]);
    }

    /** The scheme of that name, or null. */
    public synchronized EditorColorsScheme getScheme(String name) {
        return schemes.stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }
}
