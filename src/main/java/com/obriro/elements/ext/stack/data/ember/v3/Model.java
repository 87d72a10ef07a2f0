/*
 * Describes subclasses of "Model" as data elements through AbstractJsInherit, returning constant
 * role, title and group strings; isHandleElement answers false for every class it is given.
 */
package com.obriro.elements.ext.stack.data.ember.v3;

import com.obriro.elements.ext.stack.AbstractJsInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.javascript.psi.js.JsClass;

public class Model extends AbstractJsInherit implements IData {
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
        // The canonical key is the containing file's path from the project root, so every class
        // declared in that file shares it.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    public @ConfigTitle String title() {
        return "Model impl";
    }

    @Override
    public @ConfigGroup String group() {
        return "Data";
    }
}
