/*
 * Marks JavaScript call expressions that belong to angular Factory stack elements. It sits in
 * group "Marker" with title and tip "Element", priority 21 and the JS_DATA icon.
 */
package com.obriro.elements.ext.marker.framework.js.angular;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.stack.angular.Factory;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;

import javax.swing.Icon;

public class FactoryMarker extends AbstractRoled<JsCallExpression> {

    /**
     * Only Factory instances pass; null and every other StackElement type give false.
     */
    @Override
    public boolean accept(StackElement se) {
        return se instanceof Factory;
    }

    @Override
    public @ConfigGroup String group() {
        return "Marker";
    }

    @Override
    public @ConfigTitle String title() {
        return "Element";
    }

    /**
     * Same value, 21, as the Controller, Directive, Module and Service markers.
     */
    @Override
    public int priority() {
        return 21;
    }

    /**
     * Must name the same type as the JsCallExpression type argument of AbstractRoled above.
     */
    @Override
    public Class presentingClass() {
        return JsCallExpression.class;
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.JS_DATA;
    }

    /**
     * Returns the same icon as icon().
     */
    @Override
    public Icon eMulti() {
        return Icons.JS_DATA;
    }

    @Override
    public String tip() {
        return "Element";
    }
}
