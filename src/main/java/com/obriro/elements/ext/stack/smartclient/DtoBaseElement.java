/*
 * Binds ClassBasedElement to the "Dto" title and the JS_SMART_CLIENT/Dto role, and implements
 * IFramework rather than a call interface. The inherited element method consults test before it
 * renders a JsClass. Its own checkElement field backs the overridden accessors.
 */
package com.obriro.elements.ext.stack.smartclient;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.javascript.psi.js.JsClass;
import com.intellij.openapi.project.Project;

public class DtoBaseElement extends ClassBasedElement implements IFramework {

    /**
     * This is separate from the private field in ClassBasedElement; only the accessors in this
     * class read or write it.
     */
    @BooleanConfig
    private boolean checkElement;


    @Override
    protected boolean test(JsClass pc) {
        return false;
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Dto";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/Dto";
    }

    @Override
    public Class<JsClass> markingClass() {
        return JsClass.class;
    }


    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        checkElement = check;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "SmartClient";
    }

    @Override
    public void setProject(Project project) {
    }
}
