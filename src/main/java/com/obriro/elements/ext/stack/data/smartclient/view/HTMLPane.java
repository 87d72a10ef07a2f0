/*
 * Describes the HTMLPane view element: every method except the checkElement pair returns a fixed
 * string, icon or class, so instances differ only in that flag. The marking class ties it to
 * JavaScript call expressions, and title, role and group place it among the View entries.
 */
package com.obriro.elements.ext.stack.data.smartclient.view;

import com.obriro.elements.ext.stack.smartclient.BaseSmartElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public class HTMLPane extends BaseSmartElement implements IView{
    /**
     * Starts false and changes only through setCheckElement; it is the only state an instance
     * holds.
     */
    @BooleanConfig private boolean checkElement;

    public String elementName() {return "HTMLPane";}
    @Override
    @ConfigTitle
    public String title() { return "HTMLPane.create call"; }

    public String role() {return "JS_SMART_CLIENT/HTMLPaneView";}

    @Override @ConfigIcon
    public Icon icon() { return Icons.VIEW;}

    @Override
    public Class<JsCallExpression> markingClass() { return JsCallExpression.class;}

    @Override
    public boolean checkElement() {return this.checkElement;}
    @Override
    public void setProject(Project project) {}
    @Override
    public void setCheckElement(boolean check) { this.checkElement = check;}
    @ConfigGroup
    public String group() { return "View"; }

}
