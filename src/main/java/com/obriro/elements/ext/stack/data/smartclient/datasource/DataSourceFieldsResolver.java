/*
 * Finds literal-valued properties inside the field entries of an isc.DataSource.create call and
 * turns them into elements grouped under that call. element asks getDataSourceCreateCall for the
 * enclosing call, which first validates the whole ancestor chain with isIdFieldInDataSourceCreate
 * and then walks the same chain again to return the call node. Only properties with a literal
 * child pass, and getValue supplies their text as the label.
 */
package com.obriro.elements.ext.stack.data.smartclient.datasource;

import com.obriro.elements.ext.stack.RoledAnchoredElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsArrayLiteralExpression;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsLiteralExpression;
import com.obriro.javascript.psi.js.JsObjectLiteralExpression;
import com.obriro.javascript.psi.js.JsProperty;
import com.obriro.javascript.psi.js.JsReferenceExpression;
import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiTreeUtil;

import javax.swing.Icon;

/**
 * Resolves the field entries declared in the "fields" array of an isc.DataSource.create call.
 * <p>
 * isc.DataSource.create({
 * fields:[
 * {name:"id", type:"integer", hidden:"true"},
 * {name:"name", title:"value"}
 * ]
 * });
 */
public class DataSourceFieldsResolver implements StackElement<JsProperty> {

    /**
     * Boolean config flag, returned unchanged by checkElement().
     */
    @BooleanConfig
    private boolean checkElement;

    @Override
    public @ConfigTitle String title() {
        return "DataSourceFields";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/DataSourceFields";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.PROPERTY;
    }

    /**
     * Yields an element only for properties inside a "fields" entry of isc.DataSource.create;
     * every other property, and any property whose value is not a literal, maps to null.
     */
    @Override
    public RoledPsiElement element(JsProperty jp) {
        JsCallExpression callExpression = getDataSourceCreateCall(jp);
        // The literal-child test here lets getValue skip its own null check; a property such as
        // type:someVar has no literal child and is rejected.
        if (callExpression != null && PsiTreeUtil.getChildOfAnyType(jp, JsLiteralExpression.class) != null) {
            RoledPsiElement roledAnchoredElement = new RoledAnchoredElement(jp, this)
                    .render(getValue(jp), "JSElement", null, null);
            // Every accepted property of one create call is attached to that call, so the fields
            // of one DataSource share a parent.
            roledAnchoredElement.reparent(callExpression);
            return roledAnchoredElement;
        }

        return null;
    }

    /**
     * Precondition: jp has a literal child, which element checks before calling; without one, lit
     * is null and asString throws NullPointerException.
     */
    private String getValue(JsProperty jp) {
        JsLiteralExpression lit = PsiTreeUtil.getChildOfAnyType(jp, JsLiteralExpression.class);
        return lit.asString();
    }

    /**
     * Despite the name, the property's own name is never checked. Any property nested as object,
     * then array, then "fields" property, then object, then call qualifies when the callee text is
     * exactly isc.DataSource.create. Each step takes the nearest ancestor rather than the direct
     * parent, so in {name:"x", valueMap:{a:"b"}} the property a also passes, while a callee
     * written DataSource.create or with spaces fails the text match.
     */
    public static boolean isIdFieldInDataSourceCreate(JsProperty property) {
        // 1. Verify this property is inside an object literal in an array literal
        JsObjectLiteralExpression fieldObject = PsiTreeUtil.getParentOfType(property,
                JsObjectLiteralExpression.class);
        if (fieldObject == null) return false;

        JsArrayLiteralExpression fieldsArray = PsiTreeUtil.getParentOfType(fieldObject,
                JsArrayLiteralExpression.class);
        if (fieldsArray == null) return false;

        // 2. Check the array is under "fields" property
        JsProperty fieldsProperty = PsiTreeUtil.getParentOfType(fieldsArray, JsProperty.class);
        if (fieldsProperty == null || !"fields".equals(fieldsProperty.getName())) return false;

        // 3. Find the containing DataSource.create call
        JsObjectLiteralExpression configObject = PsiTreeUtil.getParentOfType(fieldsProperty,
                JsObjectLiteralExpression.class);
        if (configObject == null) return false;

        JsCallExpression callExpression = PsiTreeUtil.getParentOfType(configObject,
                JsCallExpression.class);
        if (callExpression == null) return false;

        // 4. Verify it's a DataSource.create call
        return callExpression.getExpression() instanceof JsReferenceExpression methodExpression
                && methodExpression.getText().equals("isc.DataSource.create");
    }

    /**
     * Returns the call only after isIdFieldInDataSourceCreate accepts the property, then repeats
     * the same nearest-ancestor walk to reach the call node; null means the property is not inside
     * a DataSource fields entry.
     */
    public JsCallExpression getDataSourceCreateCall(JsProperty property) {

        if (!isIdFieldInDataSourceCreate(property)) {
            return null;
        }

        // 1. Verify this property is inside an object literal in an array literal
        JsObjectLiteralExpression fieldObject = PsiTreeUtil.getParentOfType(property,
                JsObjectLiteralExpression.class);
        if (fieldObject == null) return null;

        JsArrayLiteralExpression fieldsArray = PsiTreeUtil.getParentOfType(fieldObject,
                JsArrayLiteralExpression.class);
        if (fieldsArray == null) return null;

        // 2. Check the array is under "fields" property
        JsProperty fieldsProperty = PsiTreeUtil.getParentOfType(fieldsArray, JsProperty.class);
        if (fieldsProperty == null || !"fields".equals(fieldsProperty.getName())) return null;

        // 3. Find the containing DataSource.create call
        JsObjectLiteralExpression configObject = PsiTreeUtil.getParentOfType(fieldsProperty,
                JsObjectLiteralExpression.class);
        if (configObject == null) return null;

        JsCallExpression callExpression = PsiTreeUtil.getParentOfType(configObject,
                JsCallExpression.class);
        if (callExpression == null) return null;

        return callExpression;
    }

    /**
     * JsProperty is the node type element receives, and all filtering happens inside element.
     */
    @Override
    public Class<JsProperty> markingClass() {
        return JsProperty.class;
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
    public void setProject(Project project) {

    }

    /**
     * Shares its group with DtoPropertyResolver.
     */
    @Override
    public @ConfigGroup String group() {
        return "SMART_CLIENT_PROPERTY_RESOLVER";

    }
}
