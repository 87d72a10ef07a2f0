/*
 * Element-menu action, reported at index 101, that is offered for every PSI element. When picked,
 * it opens a selection dialog over the PSI of all elements in the project's current stack report
 * and navigates to the one chosen. The dialog is anchored at the marker position.
 * actingPsiInstance stores the element it is asked about and always accepts it.
 */
package com.obriro.elements.ext.menu.chart;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.menu.AbstractMenuElement;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.NavigationDialogUtil;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public class NavigateToElementAction extends AbstractMenuElement<PsiElement> {

  private PsiElement element;

  private static final String TITLE = "Перейти к объявлению элемента";
  private static final String TIP = "Переход к объявлению элемента.";

  @Override
  public String tip() {
    return "Переход к объявлению элемента.";
  }

  @Override
  @ConfigGroup
  public String group() {
    return "Element";
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Перейти к объявлению элемента";
  }

  @Override
  @ConfigIcon
  public Icon icon() {
    return Icons.ANY;
  }

  @Override
  public void processAction(AnActionEvent e) {
    // The candidate list is rebuilt from StackService each time the action runs, by mapping every
    // RoledPsiElement in the report to its psi.
    NavigationDialogUtil.selectAndNavigateToElement(getMarkerPosition() != null ? getMarkerPosition() : null,
        StackService.getInstance(this.project).stack().elements().stream().map(RoledPsiElement::psi).toList());
  }

  @Override
  public Class<PsiElement> actingPsiClass() {
    return PsiElement.class;
  }

  @Override
  public boolean actingPsiInstance(PsiElement element) {
    // Every instance is accepted, so the action appears wherever the menu is built for a
    // PsiElement.
    this.element = element;
    return true;
  }

  @Override
  public int getIndex() {
    return 101;
  }
}
