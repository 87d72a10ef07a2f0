// Stand-in for the GigaCode AI plug-in's API: com.sberworks.sberai.lifecycle.plugin.PluginActivatedListener.
package com.sberworks.sberai.lifecycle.plugin;

import com.intellij.openapi.components.Service;

/**
 * Whether the user has activated (signed in to) GigaCode. The stand-in has no sign-in: it answers
 * not activated, unless a test sets it.
 */
@Service
public final class PluginActivatedListener {
    private volatile boolean activated;

    public boolean isPluginActivated() {
        return activated;
    }

    public void setPluginActivated(boolean activated) {
        this.activated = activated;
    }
}
