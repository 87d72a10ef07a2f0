/*
 * Supplies AbstractJsInherit with the inherit name "EmberRouter", which differs from the Java
 * class name, plus role "View/EmberRouter", title, VIEW icon and "Ember" group. A JsClass is
 * reduced to its file's path from the project root, and isHandleElement declines every class.
 */
package com.obriro.elements.ext.stack.ember.v3;

import com.obriro.elements.ext.stack.AbstractJsInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsClass;

import javax.swing.Icon;

public class Router extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        // The role and title below reuse this same "EmberRouter" string, not "Router".
        return "EmberRouter";
    }

    @Override
    public String role() {
        return "View/EmberRouter";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        // Any two classes in the same file yield an identical key here.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "EmberRouter impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.VIEW;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Ember";
    }
}
