/*
 * Ember call element that matches calls to Ember.Model.extend; EmberCallElement turns each match
 * into a named RoledPsiElement.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Model extends EmberCallElement implements ICall {
    /**
     * Public constant, with MODEL_ROLE below, so other code can refer to the match string and role
     * without creating an instance.
     */
    public static final String EMBER_MODEL_EXTEND = "Ember.Model.extend";
    public static final String MODEL_ROLE = "JS_EMBER/Model";

    @Override
    public String role() {
        return MODEL_ROLE;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Model call";
    }

    @Override
    public String elementName() {
        return EMBER_MODEL_EXTEND;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.COMPONENT;
    }
}
