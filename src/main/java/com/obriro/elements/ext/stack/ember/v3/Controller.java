/*
 * Supplies the constant name "Controller", role "View/Controller", title, VIEW icon and "Ember"
 * group that AbstractJsInherit asks for. Only getCanonical depends on its argument: it turns a
 * JsClass into the path of its containing file, measured from the project root.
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

public class Controller extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        // The role string below repeats this name after a "View/" prefix.
        return "Controller";
    }

    @Override
    public String role() {
        return "View/Controller";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        // Only the file matters here, so every class in one file maps to the same key.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Controller impl";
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
