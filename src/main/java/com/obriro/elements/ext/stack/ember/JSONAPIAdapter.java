/*
 * Ember call element that matches calls whose callee text is exactly
 * "Ember.JSONAPIAdapter.extend", with a fixed role, title and icon.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class JSONAPIAdapter extends EmberCallElement implements ICall {
    @Override
    public String role() {
        return "JS_EMBER/JSONAPIAdapter";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JSONAPIAdapter call";
    }

    @Override
    public String elementName() {
        // Matched with equals against the whole callee text in EmberCallElement.
        return "Ember.JSONAPIAdapter.extend";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.COMPONENT;
    }

}
