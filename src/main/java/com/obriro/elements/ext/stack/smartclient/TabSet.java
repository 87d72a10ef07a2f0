/*
 * Marks SmartClient isc.TabSet.create(...) calls by passing the name "TabSet" to BaseSmartElement,
 * and replaces the title and the role. The inherited element method matches the call and names it
 * by its ID property, or by "create.TabSet" when no ID property exists. Its own checkElement field
 * backs the overridden accessors, and setProject keeps nothing.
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

public class TabSet extends BaseSmartElement implements ICall {

    /**
     * This is separate from BaseSmartElement's private field; the overridden accessors below read
     * and write only this flag.
     */
    @BooleanConfig
    private boolean checkElement;

    /**
     * An ID written in lower case, as in isc.TabSet.create({id: "tabs"}), is ignored, so the name
     * becomes "create.TabSet".
     */
    @Override
    public String elementName() {
        return "TabSet";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "TabSet.create call";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/TabSetView";
    }

    @ConfigIcon
    @Override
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
