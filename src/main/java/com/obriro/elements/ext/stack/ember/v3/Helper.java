package com.obriro.elements.ext.stack.ember.v3;

import com.obriro.elements.ext.stack.ember.EmberCallElement;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Element for calls named "Ember.Router.extend"; its role is the public ROUTER_ROLE constant and
 * it shows the component icon.
 */
public class Helper extends EmberCallElement implements ICall {

    public static final String ROUTER_ROLE = "JS_EMBER/Router";
    public static final String EMBER_ROUTER_EXTEND = "Ember.Router.extend";

    @Override
    public String role() {
        return ROUTER_ROLE;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Router call";
    }


    /**
     * Returns the full dotted call name, not only "extend".
     */
    @Override
    public String elementName() {
        return EMBER_ROUTER_EXTEND;
    }

    @Override
    @ConfigIcon
    public Icon icon() {

        return Icons.COMPONENT;
    }
}
