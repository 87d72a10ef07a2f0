/*
 * Turns a JavaScript object property that sits three levels under a call expression into a roled
 * node built from the property's name and value. element is the entry point: it checks that
 * ancestor, builds the node through RoledAnchoredElement with a parameter map from getParameters,
 * and reparents the node to the call. getParameters relies on getCanonicalValue, which reads the
 * first direct literal child of the property or falls back to a placeholder. The only mutable
 * state is the checkElement flag.
 */
package com.obriro.elements.ext.stack.data.smartclient.view;

import com.obriro.elements.ext.stack.RoledAnchoredElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsLiteralExpression;
import com.obriro.javascript.psi.js.JsProperty;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class ViewPropertyResolver implements StackElement<JsProperty> {
    @BooleanConfig
    private boolean checkElement;
    @Override
    @ConfigTitle
    public String title() {
        return "ViewProperty";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/ViewProperty";
    }

    @Override
    @ConfigIcon
    public Icon icon() { return Icons.PROPERTY; }

    @Override
    public RoledPsiElement element(JsProperty jp) {
        // only properties whose third ancestor is a call expression are resolved, and attached to that call
        PsiElement ref=   jp.getParent().getParent().getParent();
        if(ref instanceof JsCallExpression){
            // The node gets the property name, the kind string JSElement and the parameter map;
            // the last argument is passed as null.
            RoledPsiElement roledAnchoredElement=   new RoledAnchoredElement(jp,this).render(jp.getName()
                    ,"JSElement",getParameters(jp),null);
            roledAnchoredElement.reparent(ref);
            return roledAnchoredElement;

        }
       // Any property whose third ancestor is not a call gets no node at all.
       return null;
    }

    private Map<String,String> getParameters(JsProperty jp){
        // A new map is built on each call and holds one entry, so nodes never share parameter
        // state.
        Map<String,String> properties=  new HashMap<String,String>();
        properties.put("CANONICAL_VALUE",getCanonicalValue(jp));
        return properties;
    }
    private String getCanonicalValue(JsProperty jp){
        // Only direct children of the property are searched, so a literal nested deeper, for
        // example inside a function value, is not found and the placeholder is used.
        JsLiteralExpression Jle= (JsLiteralExpression) PsiTreeUtil.getChildOfAnyType(jp,new Class[]{JsLiteralExpression.class});
        if( Jle != null){
            return Jle.asString();
        }
        // values that are not literals are shown as a generic object
        return "[Object]";
    }

    @Override
    public Class<JsProperty> markingClass() {
        // Marks property nodes, while the view elements in this package mark call expressions.
        return JsProperty.class;
    }

    @Override
    public boolean checkElement() {
        return this.checkElement;
    }

    @Override
    public void setCheckElement(boolean check) {
        this.checkElement=check;
    }
    @Override
    public void setProject(Project project) {}

    @Override
    @ConfigGroup
    public String group() {
        // This group is separate from the View group used by the view elements.
        return "SMART_CLIENT_PROPERTY_RESOLVER";
    }
}
