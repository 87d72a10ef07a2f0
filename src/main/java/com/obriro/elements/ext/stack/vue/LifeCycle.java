/*
 * Marks Vue lifecycle hook functions, such as mounted or created, that are written inside the
 * options of a Vue.createApp call. It uses the same ancestor walk as Data: the third ancestor
 * above the function must be a call whose callee text is "Vue.createApp". The hook name must be in
 * a fixed list. Each hit is labelled with its own name and the type "Vue.Data".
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

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class LifeCycle implements StackElement<JsFunctionProperty>, IFunction {
    /**
     * Exact, case-sensitive names checked with contains. "mounted" matches, but "destroyed" or
     * "Mounted" do not.
     */
    private List<String> lifeCycleMethods = Arrays.asList("beforeCreate", "created",
            "beforeMount", "mounted", "beforeUpdate", "updated", "beforeUnmount", "unmounted");
    @BooleanConfig
    private boolean checkElement;

    @Override
    public String role() {
        return "JS_VUE/LifeCycle";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Vue.LifeCycle function";
    }

    @Override
    public RoledPsiElement element(JsFunctionProperty pc) {
        // The list starts at pc's parent (includeMyself false), and the stop condition never
        // fires, so it reaches the root.
        List<PsiElement> parents = PsiTreeUtil.collectParents(pc, PsiElement.class,
                false, e -> false);
        // get(2) needs at least three ancestors, or it throws before any check runs.
        PsiElement psiElement = parents.get(2);
        // The cheap list lookup runs first, and each instanceof guards the cast that follows. The
        // callee must read exactly "Vue.createApp".
        if (lifeCycleMethods.contains(pc.getName())
                && psiElement instanceof JsCallExpression
                && ((JsCallExpression) psiElement).getExpression() instanceof JsReferenceExpression
                && CreateAppCall.VUE_CREATE_APP.equals(((JsCallExpression) psiElement)
                .getExpression().getReference().getElement().getText())) {
            // The type label is the same "Vue.Data" string that Data uses.
            return new RoledPsiElement(pc, this).render(pc.getName(), "Vue.Data", null, pc);
        }
        // Null for names outside the list or hooks not under Vue.createApp.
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
        return Icons.LIFECYCLE;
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
