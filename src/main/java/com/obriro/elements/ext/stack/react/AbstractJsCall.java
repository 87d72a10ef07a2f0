/*
 * Base for JavaScript call elements that match a call expression by the exact text of its callee.
 * Subclasses supply elementName; element compares that name with the callee text. On a match it
 * builds a RoledAnchoredElement labelled with the name and the file's project-relative path. The
 * checkElement flag is kept per instance through its getter and setter.
 */
package com.obriro.elements.ext.stack.react;

import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.RoledAnchoredElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public abstract class AbstractJsCall implements StackElement<JsCallExpression> {

    public abstract String elementName();

    /**
     * Read by checkElement and written by setCheckElement; it is false until set.
     */
    @BooleanConfig
    private boolean checkElement;

    @Override
    @ConfigTitle
    public String title() {
        return "Create";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CALL;
    }

    @Override
    public RoledPsiElement element(JsCallExpression pc) {
        // Plain text equality: useState(0) has callee text useState and matches, while
        // React.useState(0) has callee text React.useState and returns null.
        if (pc.getExpression().getText().equals(elementName())) {
            String name = elementName();
            return new RoledAnchoredElement(pc, this).render(name, getCanonical(pc), null, null);
        }
        return null;
    }

    /**
     * The path comes from the containing file, so every matching call in one file gets the same
     * canonical value.
     */
    private String getCanonical(JsCallExpression pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }


    @Override
    public Class<JsCallExpression> markingClass() {
        // Declares JsCallExpression as the handled type, the same as the generic parameter.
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

    @Override
    public void setProject(Project project) {

    }
}
