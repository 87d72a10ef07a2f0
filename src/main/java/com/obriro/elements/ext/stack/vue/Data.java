/*
 * Marks the function property named "data" when it sits inside the options of a Vue.createApp
 * call. It walks up the PSI tree and checks the third ancestor, reusing the callee constant from
 * CreateAppCall. The result is labelled with the type "Vue.Data". The other methods feed the
 * configuration annotations.
 */
package com.obriro.elements.ext.stack.vue;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IFunction;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsFunctionProperty;
import com.obriro.javascript.psi.js.JsReferenceExpression;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import javax.swing.Icon;

public class Data implements StackElement<JsFunctionProperty>, IFunction {
    /**
     * Compared with pc.getName(); only an exact "data" matches.
     */
    public final static String DATA_SIGNATURE = "data";
    @BooleanConfig
    private boolean checkElement;

    @Override
    public String role() {
        return "JS_VUE/Data";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Vue.Data function";
    }

    @Override
    public RoledPsiElement element(JsFunctionProperty pc) {
        // includeMyself is false, so index 0 is pc's parent. The stop condition is always false,
        // so the list runs up to the file root.
        List<PsiElement> parents = PsiTreeUtil.collectParents(pc
                , PsiElement.class, false, e -> false);
        // The third ancestor of pc. Fewer than three ancestors would make get(2) throw, so pc must
        // be nested at least that deep.
        PsiElement psiElement = parents.get(2);
        // The name test runs first and the instanceof tests come before each cast, so a failing
        // test never reaches a cast. The callee text must equal "Vue.createApp" exactly, so an
        // aliased callee such as createApp does not match.
        if (DATA_SIGNATURE.equals(pc.getName())
                && psiElement instanceof JsCallExpression
                && ((JsCallExpression) psiElement).getExpression() instanceof JsReferenceExpression
                && CreateAppCall.VUE_CREATE_APP.equals(((JsCallExpression) psiElement)
                .getExpression().getReference().getElement().getText())) {

            return new RoledPsiElement(pc, this).render(pc.getName(), "Vue.Data", null, pc);
        }
        // Null when the name differs or the third ancestor is not a Vue.createApp call.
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
    public void setCheckElement(boolean check) {
        this.checkElement = check;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.JS_DATA;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Vue";
    }

    @Override
    public void setProject(Project project) {
    }
}
