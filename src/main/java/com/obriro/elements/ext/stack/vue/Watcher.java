/*
 * Marks properties directly inside a property named "watch", labelling each with its own name. Any
 * JsProperty qualifies, whether it holds a function, a string or an options object. Only the
 * nearest enclosing property's name is checked. It uses the same icon as ComputedCall, and the
 * config methods mirror the other Vue elements.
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
import com.obriro.javascript.psi.js.JsProperty;
import com.intellij.openapi.project.Project;
import com.intellij.psi.util.PsiTreeUtil;

import javax.swing.Icon;

public class Watcher implements StackElement<JsProperty>, IFunction {
  @BooleanConfig private boolean checkElement;

  @Override
  public String role() {
    return "JS_VUE/Watcher";
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Vue.watcher function";
  }

  @Override
  public RoledPsiElement element(JsProperty pc) {
    // Strict search: pc is excluded, and the closest enclosing JsProperty or null comes back.
    JsProperty parent = PsiTreeUtil.getParentOfType(pc, JsProperty.class);
    if (parent != null) {
      // In watch: { count(v) {...} }, count matches. In watch: { count: { handler() {} } },
      // handler's nearest ancestor is count, so only count is marked.
      if (parent.getName().equals("watch")) {
        return new RoledPsiElement(pc, this).render(pc.getName(), "JSElement", null,pc);
      }
    }
    // Null for properties outside a watch block.
    return null;
  }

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
