/*
 * Recognises SmartClient creation calls of the form isc.<Name>.create(...) in JavaScript PSI and
 * turns each match into a RoledAnchoredElement. Subclasses supply only Name through elementName,
 * and may replace the title and the role. For a JsCallExpression, element first checks the callee
 * chain with checkComponent. It then takes the display name from an ID property of the object
 * literal under the call, via getLabelIdFromPsiElement, and uses the file path from the project
 * root as the second render value. A call that does not match gives null.
 */
package com.obriro.elements.ext.stack.smartclient;

import com.obriro.elements.ext.stack.JsUtils;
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
import com.obriro.javascript.psi.js.JsObjectLiteralExpression;
import com.obriro.javascript.psi.js.JsProperty;
import com.obriro.javascript.psi.js.JsReferenceExpression;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.Arrays;
import java.util.Optional;

import javax.swing.Icon;

public abstract class BaseSmartElement implements StackElement<JsCallExpression> {

    /**
     * This private field is used only by the accessors declared here; subclasses that override
     * those accessors keep their own flag instead.
     */
    @BooleanConfig
    private boolean checkElement;

    /**
     * The project is not stored, and nothing in this class reads it.
     */
    @Override
    public void setProject(Project project) {
    }

    /**
     * This is the middle segment of the matched call, compared case-sensitively: "ListGrid"
     * matches isc.ListGrid.create(...) but not isc.listGrid.create(...).
     */
    public abstract String elementName();

    @ConfigTitle
    @Override
    public String title() {
        return "Create";
    }

    @Override
    public String role() {
        return "JS_SMART_CLIENT/View";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.CALL;
    }

    /**
     * For example, with elementName "Label", isc.Label.create({ID: "title"}) renders with the name
     * "title", and isc.Label.create({}) renders with "create.Label".
     */
    @Override
    public RoledPsiElement element(JsCallExpression pc) {
        if (checkComponent(pc, "create", elementName(), "isc")) {
            String name = getLabelIdFromPsiElement(pc, "create." + elementName());
            return new RoledAnchoredElement(pc, this).render(name, getCanonical(pc), null, null);
        }
        return null;
    }

    /**
     * Returns the path of the file containing the call, as JsUtils computes it relative to the
     * project root.
     */
    private String getCanonical(JsCallExpression pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    public String getLabelIdFromPsiElement(PsiElement psiElement, String defaultElementName) {
        // findChildOfType searches the whole subtree below the element, so the first object
        // literal found anywhere beneath the call is the one inspected; for create({...}) that is
        // the argument literal.
        JsObjectLiteralExpression objectLiteral = PsiTreeUtil.findChildOfType(psiElement, JsObjectLiteralExpression.class);
        if (objectLiteral == null) {
            return defaultElementName;
        }

        // The name comparison is case-sensitive, so only "ID" matches, not "id". Every child of
        // the literal that is not a JsProperty is skipped.
        Optional<PsiElement> optional = Arrays.stream(objectLiteral.getChildren())
                .filter(el -> el instanceof JsProperty && "ID".equals(((JsProperty) el).getName()))
                .findAny();
        String name;
        if (optional.isPresent()) {
            // ID: "locationInformation"

            PsiElement idel = optional.get();
            // Only a JsLiteralExpression that is a direct child of the property counts; any other
            // value expression falls back to the default name.
            JsLiteralExpression literal = PsiTreeUtil.getChildOfAnyType(idel, JsLiteralExpression.class);
            name = literal != null ? literal.asString() : defaultElementName;
        } else {
            name = defaultElementName;
        }
        return name;
    }


    /**
     * Reads the callee from right to left. The reference name must equal callMethodName, its
     * qualifier's name must equal className, and that qualifier's own qualifier must equal
     * rootName. isc.TabSet.create(...) passes with ("create", "TabSet", "isc"), while
     * TabSet.create(...) fails because it has no third segment. Anything to the left of rootName
     * is not checked. All three string arguments must be non-null, since equals is called on them.
     */
    public boolean checkComponent(JsCallExpression element, String callMethodName, String className, String rootName) {
        // A call whose callee is any other kind of expression is rejected before a cast is
        // attempted.
        if (!(element.getExpression() instanceof JsReferenceExpression)) {
            return false;
        }
        JsReferenceExpression methodExpression = (JsReferenceExpression) element.getExpression();
        String methodName = methodExpression.getReferenceName();
        // When the reference has no name, methodName is null and this equals simply yields false.
        if (callMethodName.equals(methodName)) {
            PsiElement qualifierForCreate = methodExpression.getQualifier();
            if (qualifierForCreate instanceof JsReferenceExpression) {
                JsReferenceExpression labelRef = (JsReferenceExpression) qualifierForCreate;
                String labelName = labelRef.getReferenceName();
                if (className.equals(labelName)) {
                    PsiElement qualifierForLabel = labelRef.getQualifier();
                    if (qualifierForLabel instanceof JsReferenceExpression) {
                        JsReferenceExpression iscRef = (JsReferenceExpression) qualifierForLabel;
                        String iscName = iscRef.getReferenceName();
                        if (rootName.equals(iscName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * This matches the type parameter of StackElement<JsCallExpression>.
     */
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

}
