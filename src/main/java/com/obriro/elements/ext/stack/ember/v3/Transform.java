/*
 * Sets the inherit name "Transform" and role "View/Transform" for AbstractJsInherit, together with
 * the "Transform impl" title, VIEW icon and "Ember" group. Every hook is a constant except
 * getCanonical, which hands back the path of the class's file from the project root.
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

public class Transform extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "Transform";
    }

    @Override
    public String role() {
        return "View/Transform";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        // The JsClass argument is not read; the result is false every time.
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Transform impl";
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
