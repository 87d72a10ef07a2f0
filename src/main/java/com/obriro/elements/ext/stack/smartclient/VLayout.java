/*
 * Same shape as the TreeGrid element in this package, differing only in the name, title and role
 * strings it returns; the marking class stays JsCallExpression and the icon stays Icons.CALL. Its
 * one mutable field, checkElement, is read and written only by the paired accessor methods.
 */
package com.obriro.elements.ext.stack.smartclient;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public class VLayout extends BaseSmartElement implements ICall {


    /**
     * Boolean field left false by default until setCheckElement assigns it.
     */
    @BooleanConfig
    private boolean checkElement;


    @Override
    public String elementName() {
        return "VLayout";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "VLayout.create call";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/VLayoutView";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CALL;
    }

    @Override
    public Class<JsCallExpression> markingClass() {
        return JsCallExpression.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "SmartClient";
    }

    /**
     * Empty body, so calling it has no effect on this element.
     */
    @Override
    public void setProject(Project project) {}

}
