/*
 * Serves as the base for elements that mark JavaScript classes. element renders a JsClass as a
 * RoledAnchoredElement named after the class when the subclass's test accepts it, and returns null
 * otherwise. Title, role, icon and group are defaults that subclasses may override. The
 * checkElement flag sits in a configurable private field.
 */
package com.obriro.elements.ext.stack.smartclient;

import com.obriro.elements.ext.stack.RoledAnchoredElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsClass;
import com.intellij.openapi.project.Project;

import javax.swing.Icon;

public abstract class ClassBasedElement implements StackElement<JsClass> {

    @BooleanConfig
    private boolean checkElement;

    @Override
    public void setProject(Project project) {
    }

    /**
     * Decides, per class, whether element renders it; element calls it once for each class.
     */
    protected abstract boolean test(JsClass pc);

    @ConfigTitle
    @Override
    public String title() {
        return "Data";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/Data";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.IMPL;
    }

    @Override
    public RoledPsiElement element(JsClass pc) {
        // The name is read before test runs and is passed to render unchanged. The second render
        // argument is the fixed string "JSElement", where BaseSmartElement passes a file path
        // instead.
        String className = pc.getName();
        if (test(pc)) {
            return new RoledAnchoredElement(pc, this).render(className, "JSElement", null, null);
        }
        return null;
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

}
