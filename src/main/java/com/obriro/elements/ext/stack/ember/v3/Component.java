/*
 * Describes, through the AbstractJsInherit hooks, a JavaScript class kind keyed by the inherit
 * name "Component", labelled with role "View/Component", group "Ember", title "Component impl" and
 * the VIEW icon. Every method returns a constant except getCanonical, which reads the class's
 * containing file.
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

public class Component extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "Component";
    }

    @Override
    public String role() {
        return "View/Component";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        // Returns false for whatever JsClass is passed, so this check never accepts a class.
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        // The key comes from the file path alone, so two classes declared in one file get the same
        // canonical string.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Component impl";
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
