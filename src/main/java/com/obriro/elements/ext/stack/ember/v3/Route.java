/*
 * Gives AbstractJsInherit the settings for JavaScript classes with inherit name "Route": role
 * "View/Route", title "Route impl", the VIEW icon and group "Ember". Only getCanonical looks at
 * its argument, reducing a class to its containing file's path relative to the project root;
 * isHandleElement answers false for any class.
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

public class Route extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "Route";
    }

    @Override
    public String role() {
        return "View/Route";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        // Classes that share a file share this canonical string.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Route impl";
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
