/*
 * Menu action offered on Java variables and on Kotlin variable or parameter declarations whose
 * declared type resolves to a class that the stack report ties to exactly one Spring bean role.
 * When the action is picked, the editor navigates to that role's element. actingPsiInstance
 * resolves the declared type and hands it to checkType, which stores the matching role in roled.
 * processAction then reads roled, so the availability check has to run before the action.
 * setReport must be called first, or no element ever qualifies.
 */
package com.obriro.elements.ext.menu;

import com.obriro.elements.ext.stack.bean.SpringBeanMethodClassAnnotation;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.service.menu.StackMenuElement;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.utils.Icons;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiVariable;

import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtParameter;
import org.jetbrains.kotlin.psi.KtTypeReference;
import org.jetbrains.kotlin.psi.KtVariableDeclaration;

public class UATBeanVariableusageAction extends AbstractMenuElement<PsiElement> implements StackMenuElement<PsiElement> {

  private StackRoleReport report;
  private RoledPsiElement roled;

  @Override
  public String tip() {
    return "Open frameworks panel.";
  }

  @Override
  @ConfigGroup
  public String group() {
    return "Element";
  }

  @Override
  @ConfigTitle
  public String title() {
    return "To Frameworks...";
  }

  @Override
  @ConfigIcon
  public Icon icon() {
    return Icons.EMPTY;
  }

  @Override
  public void processAction(AnActionEvent e) {
    // roled is written only by checkType during an availability check, so until a check has
    // matched a bean role the action does nothing.
    if (this.roled == null) {
      return;
    } 
    ((Navigatable)this.roled.ref()).navigate(true);
  }

  @Override
  public Class<PsiElement> actingPsiClass() {
    return PsiElement.class;
  }
  
  @Override
  public Set<Class<? extends PsiElement>> filterPsiClass() {
    return Set.of(PsiVariable.class, KtVariableDeclaration.class, KtParameter.class);
  }

  @Override
  public boolean actingPsiInstance(PsiElement pe) {
    // report is supplied by setReport, and while it is null every element is rejected before any
    // type resolution.
    if (this.report == null) {
      return false;
    } 
    boolean avail;
    if (pe instanceof PsiVariable) {
      PsiType pt = ((PsiVariable)pe).getType();
      // Primitive and array types are not PsiClassType and take the false branch. resolve() can
      // still return null for an unresolved class, which checkType turns into false.
      if (pt instanceof PsiClassType) {
        PsiClass pc = ((PsiClassType)pt).resolve();
        avail = checkType((PsiElement)pc);
      } else {
        return false;
      } 
    } else if (pe instanceof KtVariableDeclaration) {
      KtTypeReference tr = ((KtVariableDeclaration)pe).getTypeReference();
      if (tr == null) {
        return false;
      }
      // Offset 0 is the start of the type text, so for a type written as List<Foo> the reference
      // to List is resolved, not the one to Foo.
      PsiReference pr = tr.findReferenceAt(0);
      if (pr == null) {
        return false;
      }
      // An unresolvable type gives null here, and checkType then reports the action as
      // unavailable.
      PsiElement pc = pr.resolve();
      avail = checkType(pc);
    } else if (pe instanceof KtParameter) {
      KtTypeReference tr = ((KtParameter)pe).getTypeReference();
      if (tr == null) {
        return false;
      }
      PsiReference pr = tr.findReferenceAt(0);
      if (pr == null) {
        return false;
      }
      PsiElement pc = pr.resolve();
      avail = checkType(pc);
    } else {
      return false;
    } 
    return avail;
  }

  @Override
  public void setReport(StackRoleReport report) {
    this.report = report;
  }

  // Available only when the type has exactly one Spring bean role; that role becomes the navigation target.
  private boolean checkType(PsiElement pc) {
    if (pc == null) {
      return false;
    }
    Set<RoledPsiElement> sr = this.report.getByElement(pc);
    if (sr == null || sr.isEmpty()) {
      return false;
    }
    // Only roles whose stack is a SpringBeanMethodClassAnnotation are counted. For example, a set
    // with one such role and one other role gives i == 1 and true, while two bean roles give i ==
    // 2 and false.
    int i = 0;
    for (RoledPsiElement r : sr) {
      if (!(r.stack() instanceof SpringBeanMethodClassAnnotation)) {
        continue;
      } 
      i++;
      this.roled = r;
    } 
    return (i == 1);
  }
}
