/*
 * Describes SmartClient DataSource creation calls as data-source elements. elementName gives
 * "DataSource" to BaseSmartElement, and markingClass ties the element to JS call expressions. The
 * checkElement field is a boolean config flag exposed through a getter and setter, and the other
 * methods return constants.
 */
package com.obriro.elements.ext.stack.data.smartclient.datasource;

import com.obriro.elements.ext.stack.smartclient.BaseSmartElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public class DataSource extends BaseSmartElement implements IDataSource {

    @BooleanConfig
    private boolean checkElement;

    @Override
    public String elementName() {
        return "DataSource";
    }

    @Override
    public @ConfigTitle String title() {
        return "DataSource.create call";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/DataSource";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.DATA_SOURCE;
    }

    @Override
    public Class<JsCallExpression> markingClass() {
        // Only call expressions are candidates for this element.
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

    /**
     * The project is ignored because nothing here depends on it.
     */
    @Override
    public void setProject(Project project) {

    }

    /**
     * Uses its own group, separate from the "Data" group returned by the other data elements.
     */
    @Override
    public @ConfigGroup String group() {
        return "DataSource";
    }
}
