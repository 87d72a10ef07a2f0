/*
 * Contract for a context menu entry bound to PSI type G: MenuContent uses shouldAct,
 * filterPsiClass, actingPsiClass, actingPsiInstance and getScope to choose entries, getIndex and
 * title to order them, and createElementAction to build the action that runs processAction.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.ui.LinkDocViewElement;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import java.awt.Point;
import java.util.Comparator;
import java.util.Set;

import javax.swing.Icon;

public interface MenuElement<G> extends LinkDocViewElement {

  boolean shouldAct();

  void processAction(AnActionEvent anActionEvent);

  Class<G> actingPsiClass();

  boolean actingPsiInstance(G element);

  default Set<Class<? extends G>> filterPsiClass() {
    return Set.of();
  }

  AnAction createElementAction();

  ActionScope getScope();

  boolean separatorBefore();

  int getIndex();

  void setProject(Project project);

  default Icon eIcon() {
    return icon();
  }

  void setMarkerPosition(Point point);

  /**
   * Orders by index ascending, then by title; same index and same title compare as 0.
   */
  class ElementActionComparator implements Comparator<MenuElement> {
    public int compare(MenuElement o1, MenuElement o2) {
      if (o1.getIndex() < o2.getIndex()) {
        return -1;
      } else if (o2.getIndex() < o1.getIndex()) {
        return 1;
      }
      return o1.title().compareTo(o2.title());
    }

  }

}
