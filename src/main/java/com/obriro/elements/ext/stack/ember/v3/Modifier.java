/*
 * Describes a call element on top of EmberCallElement that is keyed by the name "modifier", with
 * role "JS_EMBER/Modifier", title "Modifier call" and the COMPONENT icon.
 */
package com.obriro.elements.ext.stack.ember.v3;

import com.obriro.elements.ext.stack.ember.EmberCallElement;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Modifier extends EmberCallElement implements ICall {

    /**
     * Holds the name that elementName() returns; role() uses an inline literal instead of a
     * constant.
     */
    public static final String EMBER_ROUTER_EXTEND = "modifier";

    @Override
    public String role() {
        return "JS_EMBER/Modifier";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Modifier call";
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
