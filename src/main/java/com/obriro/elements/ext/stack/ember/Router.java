/*
 * Ember call element that matches calls to Ember.Router.extend; EmberCallElement turns each match
 * into a named RoledPsiElement.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Router extends EmberCallElement implements ICall {
    /**
     * Public constant, with ROUTER_ROLE below, so other code can refer to the match string and
     * role without creating an instance.
     */
    public static final String EMBER_ROUTER_EXTEND = "Ember.Router.extend";
    public static final String ROUTER_ROLE = "JS_EMBER/Router";

    @Override
    public String role() {
        return ROUTER_ROLE;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Router call";
    }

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
