/*
 * Provides the "Model" inherit name, "View/Model" role, "Model impl" title and "Ember" group to
 * AbstractJsInherit, and maps each JsClass to the path of its file from the project root. Unlike
 * the other AbstractJsInherit subclasses beside it, it overrides no icon() and imports neither
 * Icons nor ConfigIcon.
 */
package com.obriro.elements.ext.stack.ember.v3;

import com.obriro.elements.ext.stack.AbstractJsInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.javascript.psi.js.JsClass;

public class Model extends AbstractJsInherit implements IInherit {

    @Override
    public String inheritImpl() {
        return "Model";
    }

    @Override
    public String role() {
        return "View/Model";
    }

    @Override
    public boolean isHandleElement(JsClass pc) {
        return false;
    }

    @Override
    protected String getCanonical(JsClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Model impl";
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Ember";
    }
}
