/*
 * Marks an object property as a Vue component entry when the nearest enclosing property is named
 * "components". The property's own name becomes the label. Any object literal qualifies, not only
 * createApp options. The boolean flag and the title, icon and group methods feed the configuration
 * annotations.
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

public class Component implements StackElement<JsProperty>, IFunction {
  @BooleanConfig private boolean checkElement;

  @Override
  public String role() {
    return "JS_VUE/Component";
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Vue.Component function";
  }

  @Override
  public RoledPsiElement element(JsProperty pc) {
    // The two-argument getParentOfType skips pc itself and returns the closest JsProperty
    // ancestor. In components: { MyButton: {...} }, MyButton's closest ancestor is components, so
    // it matches. A deeper property b in components: { A: { b: 1 } } finds A and does not match.
    JsProperty parent = PsiTreeUtil.getParentOfType(pc, JsProperty.class);
    if (parent != null) {
      if (parent.getName().equals("components")) {
        return new RoledPsiElement(pc, this).render(pc.getName(), "JSElement", null,pc);
      }
    }
    // Null when there is no enclosing property or its name is not "components".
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
    return Icons.COMPONENT;
  }

  @Override
  @ConfigGroup
  public String group() {
    return "Vue";
  }

  @Override
  public void setProject(Project project) {}
}
