/*
 * Describes JSONAPIAdapter subclasses as adapter elements through AbstractJsInherit, with
 * inheritImpl naming the parent class and the other methods returning constant role, title, icon
 * and group values. isHandleElement answers false for every class passed to it, and getCanonical
 * keys each class by its file.
 */
package com.obriro.elements.ext.stack.data.ember.v3;

import com.obriro.elements.ext.stack.AbstractJsInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IAdapter;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsClass;

import javax.swing.Icon;

public class JSONAPIAdapter extends AbstractJsInherit implements IAdapter {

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
        // The key is the containing file's path relative to the project root, so two classes
        // declared in one file get the same canonical string.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    public @ConfigTitle String title() {
        return "JSONAPIAdapter impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.VIEW;
    }

    @Override
    public @ConfigGroup String group() {
        return "Adapter";
    }
}
