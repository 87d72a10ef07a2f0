/*
 * Passes stack role reports to menu elements that implement StackMenuElement and ignores the rest.
 * initLater must run before stacked, because it fetches the MenuContent that stacked walks.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.project.Project;

import java.util.Set;

public class MenuStackConsumer implements InitableLater, StackConsumer {

  private MenuContent mc;

  @Override
  public void initLater(Project project) {
    mc = MenuService.getInstance(project).getContent();
  }

  @Override
  public void stacked(StackRoleReport report) {
    mc.getElementActions().forEach(mi -> {
      if (mi instanceof StackMenuElement el)
        el.setReport(report);
    });
  }

  /**
   * The set-based change notification does nothing here.
   */
  @Override
  public void stacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated, Set<RoledPsiElement> inserted) {
  }
}
