/*
 * Turns fields of JS classes into DTO property elements for the SmartClient stack. element
 * receives a JsField, the type named by markingClass, walks up to the class that declares it, and
 * returns an anchored element re-parented under that class. checkElement is a boolean config value
 * with a plain getter and setter.
 */
package com.obriro.elements.ext.stack.data.smartclient;

import com.obriro.elements.ext.stack.RoledAnchoredElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsClass;
import com.obriro.javascript.psi.js.JsField;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

/**
 * Resolves fields declared directly in a SmartClient DTO class as DTO properties.
 */
public class DtoPropertyResolver implements StackElement<JsField> {

    /**
     * Configurable switch stored as given; within this class only the checkElement getter reads
     * it.
     */
    @BooleanConfig
    private boolean checkElement;

    @Override
    public @ConfigTitle String title() {
        return "DtoProperty";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/DtoProperty";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.PROPERTY;
    }

    @Override
    public RoledPsiElement element(JsField jp) {
        // The grandparent of the field is the class that declares it
        final PsiElement ref = jp.getParent().getParent();
        // Any field whose grandparent is a JsClass qualifies; the class is not tested further for
        // being a DTO.
        if (ref instanceof JsClass) {
            RoledPsiElement roledAnchoredElement = new RoledAnchoredElement(jp, this)
                    .render(jp.getName(), "JSElement", null, null);
            // Attaches the property to the declaring class found above, so all properties of one
            // class share that parent.
            roledAnchoredElement.reparent(ref);
            return roledAnchoredElement;
        }

        // Null means the field is not treated as a DTO property, for example when its grandparent
        // is not a class.
        return null;
    }

    @Override
    public Class<JsField> markingClass() {
        return JsField.class;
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
     * The project is ignored because this resolver keeps no project state.
     */
    @Override
    public void setProject(Project project) {

    }

    /**
     * Uses the same group string as DataSourceFieldsResolver, so both resolvers share one
     * configuration group.
     */
    @Override
    public @ConfigGroup String group() {
        return "SMART_CLIENT_PROPERTY_RESOLVER";

    }
}
