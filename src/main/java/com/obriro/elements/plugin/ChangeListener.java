/*
 * Callback with a single no-argument notification that something changed.
 */
package com.obriro.elements.plugin;

public interface ChangeListener {

    void changed();

}
