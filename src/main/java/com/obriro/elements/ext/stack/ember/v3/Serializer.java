/*
 * Configures AbstractJsInherit for JavaScript classes whose inherit name is "JSONAPISerializer"
 * rather than the shorter Java class name, with matching role, title, VIEW icon and "Ember" group.
 * getCanonical is the one method that reads its argument, returning the containing file's path
 * from the project root.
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

public class Serializer extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "JSONAPISerializer";
    }

    @Override
    public String role() {
        return "View/JSONAPISerializer";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        // Returns false for every class, so no class passes this check.
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JSONAPISerializer impl";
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
