/*
 * Ember call element that matches calls to Ember.Controller.extend, with the matching and naming
 * done by EmberCallElement.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Controller extends EmberCallElement implements ICall {
    /**
     * Public because ControllerAction also reads it: that class only accepts action functions that
     * sit inside a call whose callee text equals this string.
     */
    public static final String EMBER_CONTROLLER_EXTEND = "Ember.Controller.extend";
    public static final String CONTROLLER_ROLE = "JS_EMBER/Controller";

    @Override
    public String role() {
        return CONTROLLER_ROLE;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Controller call";
    }

    @Override
    public String elementName() {
        return EMBER_CONTROLLER_EXTEND;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.COMPONENT;
    }
}
