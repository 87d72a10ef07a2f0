/*
 * Defines a call element, built on EmberCallElement, that matches calls by the name held in
 * EMBER_HELPER and reports a "JS_EMBER/" role, a fixed title and the COMPONENT icon.
 */
package com.obriro.elements.ext.stack.ember.v3;

import com.obriro.elements.ext.stack.ember.EmberCallElement;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Element for calls named "helper"; its role is the public HELPER_ROLE constant and it shows the
 * component icon.
 */
public class Helper extends EmberCallElement implements ICall {

    /**
     * role() returns this constant unchanged, so code comparing against it matches exactly what
     * role() reports.
     */
    public static final String HELPER_ROLE = "JS_EMBER/Helper";
    public static final String EMBER_HELPER = "helper";

    @Override
    public String role() {
        return HELPER_ROLE;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Helper call";
    }


    @Override
    public String elementName() {
        // Returns the lowercase "helper" constant rather than the class name.
        return EMBER_HELPER;
    }

    @Override
    @ConfigIcon
    public Icon icon() {

        return Icons.COMPONENT;
    }
}
