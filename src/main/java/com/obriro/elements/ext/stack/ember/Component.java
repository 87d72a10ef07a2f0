/*
 * Ember call element with a fixed match string, role, title and icon; the matching and naming
 * logic comes from EmberCallElement.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Component extends EmberCallElement implements ICall {

    @Override
    public String role() {
        return "JS_EMBER/Component";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Component";
    }

    @Override
    public String elementName() {
        // EmberCallElement compares this with equals against the whole callee text, so only a
        // callee whose text is exactly this string matches.
        return "Component call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.COMPONENT;
    }

}
