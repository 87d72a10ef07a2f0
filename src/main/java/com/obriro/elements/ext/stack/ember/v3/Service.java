/*
 * Holds the fixed answers AbstractJsInherit needs for the "Service" kind: inherit name "Service",
 * role "View/Service", title "Service impl", VIEW icon and "Ember" group. Canonical keys are file
 * paths from the project root taken from each class's containing file, so the key is the same for
 * all classes in one file.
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

public class Service extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "Service";
    }

    @Override
    public String role() {
        return "View/Service";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        // Constant false; the argument is ignored.
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Service impl";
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
