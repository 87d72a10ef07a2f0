/*
 * Marks function-valued properties whose nearest enclosing property is named "computed", labelling
 * each with its own name. Only the closest JsProperty ancestor is checked, so deeper nesting stops
 * a match. The object literal need not belong to a Vue.createApp call. The title, icon and group
 * methods feed the configuration annotations.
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
import com.obriro.javascript.psi.js.JsFunctionProperty;
import com.obriro.javascript.psi.js.JsProperty;
import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiTreeUtil;

import javax.swing.Icon;

public class ComputedCall implements StackElement<JsFunctionProperty>, IFunction {
  @BooleanConfig private boolean checkElement;

  @Override
  public String role() {
    return "JS_VUE/Computed";
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Vue.Computed function";
  }

  @Override
  public RoledPsiElement element(JsFunctionProperty pc) {
    // Strict lookup: pc is never its own parent. In computed: { total() { ... } }, the ancestor of
    // total is computed, so total is marked.
    JsProperty parent = PsiTreeUtil.getParentOfType(pc, JsProperty.class);
    if (parent != null) {
      // A function property inside a property nested under computed finds that inner property
      // first, so it is not marked.
      if (parent.getName().equals("computed")) {
        return new RoledPsiElement(pc, this).render(pc.getName(), "JSElement", null,pc);
      }
    }
    // Null means no mark; the caller treats the element as unmatched.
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
    return Icons.COMPUTED;
  }

  @Override
  @ConfigGroup
  public String group() {
    return "Vue";
  }

  @Override
  public void setProject(Project project) {}
}
