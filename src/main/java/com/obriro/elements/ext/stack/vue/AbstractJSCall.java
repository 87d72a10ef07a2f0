/*
 * Base for stack elements that mark JsCallExpression nodes: a subclass decides through
 * isHandleElement whether a call is one it handles, and element() turns a match into a
 * RoledPsiElement. The callee's third child supplies the label. checkElement and the project are
 * per-instance state set by the framework through the setters, and subclasses read the project
 * field.
 */
package com.obriro.elements.ext.stack.vue;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.Optional;

public abstract class AbstractJSCall implements StackElement<JsCallExpression> {
  /**
   * Toggled through setCheckElement and reported by checkElement().
   */
  @BooleanConfig private boolean checkElement;
  protected Project project;
  @Override
  public abstract String role();

  @Override
  public void setProject(Project project) {
    this.project = project;
  }

  public abstract Optional<PsiElement> isHandleElement(JsCallExpression call);

  @Override
  public RoledPsiElement element(JsCallExpression pc) {
    // An empty Optional means this element does not handle the call.
    Optional<PsiElement> opPsiElement = isHandleElement(pc);
    if (opPsiElement.isPresent()) {
      // Assumes the callee has at least three children; with fewer, the array access throws and
      // the exception leaves this method.
      String methodQName = pc.getExpression().getChildren()[2].getText();
      return new RoledPsiElement(opPsiElement.get(), this).render(methodQName, "JSElement", null ,pc);
    } else {
      // Null tells the caller the call is not marked.
      return null;
    }
  }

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
    checkElement =check;
  }
}
