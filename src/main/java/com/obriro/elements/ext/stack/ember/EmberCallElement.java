/*
 * Base for Ember call elements: each subclass gives only elementName, and a call whose callee text
 * equals that string becomes a RoledPsiElement. It is named after the variable it is assigned to
 * and placed by its file path from the project root. Calls that do not match yield null.
 */
package com.obriro.elements.ext.stack.ember;

import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.javascript.psi.js.JsAssignmentExpression;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsDefinitionExpression;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

public abstract class EmberCallElement implements StackElement<JsCallExpression> {
    /**
     * Per-instance flag, read through checkElement and written through setCheckElement; each
     * subclass instance has its own.
     */
    @BooleanConfig
    private boolean checkElement;

    public abstract String elementName();

    @Override
    public RoledPsiElement element(JsCallExpression call) {

        // The whole callee source text, for example "Ember.Router.extend". It is matched with
        // exact equality, not by prefix or pattern.
        final String methodName = call.getExpression().getText();

        if (elementName().equals(methodName)) {
            final String controllerName = getName(call);
            // Canonical text is the containing file's path from the project root, so all matching
            // calls in one file share it.
            return new RoledPsiElement(call, this).render(controllerName,  getCanonical(call), null, call);
        }

        return null;
    }

    private String getCanonical(JsCallExpression call) {
        // The containing file is taken from the call, so the call must belong to a file.
        return JsUtils.getFilePathFromProjectRoot(call.getContainingFile());
    }

    private String getName(JsCallExpression call) {
        // Only a direct parent counts. A call that is wrapped, passed as an argument or used as a
        // bare statement falls through to the fallback name.
        final PsiElement parent = call.getParent();

        if (parent instanceof JsAssignmentExpression assignmentExpression) {
            // getChildOfType returns the first child of that type, so the assignment target is the
            // definition expression that comes before the call.
            final JsDefinitionExpression jsDefinitionExpression = PsiTreeUtil.getChildOfType(assignmentExpression, JsDefinitionExpression.class);
            if (jsDefinitionExpression!=null) {
               String name = jsDefinitionExpression.getName();
               return name;
            }
        }
        // Fixed fallback when no assignment target is found, so every matching call still gets a
        // name.
        return "UNNKNOWN";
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
    @ConfigGroup
    public String  group() {
        return "Ember";
    }
}
