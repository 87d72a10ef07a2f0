/*
 * Marks JavaScript function properties that are Ember controller actions. A function qualifies
 * only if its nearest enclosing property is named "actions" and its nearest enclosing call has
 * callee text exactly equal to Controller.EMBER_CONTROLLER_EXTEND. Every other function yields
 * null.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsFunctionProperty;
import com.obriro.javascript.psi.js.JsProperty;
import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiTreeUtil;

import javax.swing.Icon;

public class ControllerAction implements StackElement<JsFunctionProperty>, IFramework {
    public static final String CONTROLLER_ACTION = "JS_EMBER/ControllerAction";
    /**
     * Per-instance flag, read through checkElement and written through setCheckElement.
     */
    @BooleanConfig
    private boolean checkElement;

    @Override
    public String role() {
        return CONTROLLER_ACTION;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Methods call";
    }

    @Override
    public RoledPsiElement element(JsFunctionProperty function) {
        // PsiTreeUtil.getParentOfType walks up from the function and returns the closest matching
        // ancestor, so an "actions" property higher up does not count if another property lies in
        // between.
        final JsProperty parent = PsiTreeUtil.getParentOfType(function, JsProperty.class);

        if (parent == null || !parent.getName().equals("actions")) {
            return null;
        }

        // The closest enclosing call is used, so the function must not sit inside some other,
        // nearer call. Example: in Ember.Controller.extend({ actions: { save: function(){} } })
        // the call found for save is the extend call itself.
        JsCallExpression call = PsiTreeUtil.getParentOfType(function, JsCallExpression.class);
        if (call == null) {
            return null;
        }
        // The raw source text of the callee is compared, so the spacing and form must match the
        // constant exactly.
        final String methodName = call.getExpression().getText();
        if (Controller.EMBER_CONTROLLER_EXTEND.equals(methodName)) {
            // Named after the function property, for example "save", with the fixed canonical
            // label "JSElement".
            RoledPsiElement roledPsiElement = new RoledPsiElement(function, this)
                    .render(function.getName(), "JSElement", null, function);
            // Attaches the action under the extend call, which is the same call element that
            // Controller marks.
            roledPsiElement.reparent(call);
            return roledPsiElement;
        }

        return null;
    }

    @Override
    public Class<JsFunctionProperty> markingClass() {
        return JsFunctionProperty.class;
    }

    @Override
    public boolean checkElement() {
        return checkElement;
    }

    @Override
    public void setCheckElement(boolean checkElement) {
        this.checkElement = checkElement;
    }

    /**
     * Holds no project state, so the project is ignored.
     */
    @Override
    public void setProject(Project project) {
        // nothing to do
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.FUNCTION;
    }

    @Override
    @ConfigGroup
    public String  group() {
        return "Factory";
    }
}
