/*
 * Fills the AbstractJsInherit contract for JavaScript classes whose inherit name is
 * "JSONAPIAdapter", giving them the role "View/JSONAPIAdapter", the VIEW icon and the "Ember"
 * group. Its canonical form for a class is the project-root-relative path of the file that
 * contains it, and isHandleElement turns down every class.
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

public class JSONAPIAdapter extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "JSONAPIAdapter";
    }

    @Override
    public String role() {
        return "View/JSONAPIAdapter";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        // With a path-only key, a file holding two classes produces the same string for both.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "JSONAPIAdapter impl";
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
