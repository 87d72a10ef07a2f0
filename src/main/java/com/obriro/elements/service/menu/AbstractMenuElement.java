/*
 * Base for menu elements: it keeps the project and marker position handed in by the menu code, and
 * wraps the element in an IntelliJ action whose icon and title come from the element and whose
 * click calls processAction. Defaults place every element in scope ALL, at index 0, with no
 * separator.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.service.config.BooleanConfig;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

import java.awt.Point;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractMenuElement<G> implements MenuElement<G> {

  protected Project project;
  private Point markerPosition;

  /**
   * Starts false; MenuContent.getActionsFor drops any element whose shouldAct returns false.
   */
  @BooleanConfig
  private boolean shouldAct;

  public abstract String group();

  @Override
  public boolean shouldAct() {
    return shouldAct;
  }

  @Override
  public AnAction createElementAction() {
    return new ElementAnAction();
  }

  @Override
  public ActionScope getScope() {
    return ActionScope.ALL;
  }

  @Override
  public boolean separatorBefore() {
    return false;
  }

  @Override
  public int getIndex() {
    return 0;
  }

  @Override
  public void setProject(Project project) {
    this.project = project;
  }

  @Override
  public void setMarkerPosition(Point point) {
    this.markerPosition = point;
  }

  public Point getMarkerPosition() {
    return markerPosition;
  }

  /**
   * Inner class, so each action is tied to its element; icon and title are read once, when the
   * action is built.
   */
  public class ElementAnAction extends AnAction {
    public ElementAnAction() {
      getTemplatePresentation().setIcon(icon());
      getTemplatePresentation().setText(title());
    }

    public void actionPerformed(@NotNull AnActionEvent e) {
      processAction(e);
    }
  }

}
