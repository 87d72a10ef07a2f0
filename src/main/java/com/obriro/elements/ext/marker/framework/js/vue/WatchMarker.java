/*
 * Marks JavaScript properties for vue Watcher stack elements. It sits in group "Marker" with title
 * and tip "Watch" and the COMPUTED icon, and leaves priority to AbstractRoled.
 */
package com.obriro.elements.ext.marker.framework.js.vue;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.stack.vue.Watcher;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsProperty;

import javax.swing.Icon;

public class WatchMarker extends AbstractRoled<JsProperty> {

    /**
     * Only Watcher instances pass; null and every other StackElement type give false.
     */
    @Override
    public boolean accept(StackElement se) {
        return se instanceof Watcher;
    }

    @Override
    public @ConfigGroup String group() {
        return "Marker";
    }

    @Override
    public @ConfigTitle String title() {
        return "Watch";
    }

    /**
     * JsProperty, to match the type argument of AbstractRoled above.
     */
    @Override
    public Class presentingClass() {
        return JsProperty.class;
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.COMPUTED;
    }

    /**
     * Returns the same icon as icon().
     */
    @Override
    public Icon eMulti() {
        return Icons.COMPUTED;
    }

    @Override
    public String tip() {
        return "Watch";
    }
}
