/*
 * Keeps a project's registered menu elements and chooses which ones apply to a PSI element.
 * addElementActionProvider loads each provider's elements through ProjectConfigService, gives them
 * the project and stores them. getActionsFor filters the stored elements by the shouldAct flag,
 * PSI class, scope and each element's own instance check. getPopupFor sorts that result and turns
 * it into a popup action group.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.menu.config.MenuActionConfigHolder;
import com.obriro.elements.service.menu.view.MenuActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MenuContent implements ServiceContent {

  private final MenuActionConfigHolder configHolder;
  private final Project project;
  private final Set<MenuElement> actions;

  public MenuContent(Project project) {
    this.actions = new HashSet<>();
    this.project = project;
    this.configHolder = new MenuActionConfigHolder();
  }

  public Project getProject() {
    return project;
  }

  public MenuActionConfigHolder getConfigHolder() {
    return configHolder;
  }

  public void addElementActionProvider(MenuElementProvider provider) {
    Set<MenuElement> mis = provider.getElements();
    ProjectConfigService.getInstance(project).load(mis);
    mis.forEach(mi -> mi.setProject(project));
    // The backing set is a HashSet, so an element equal to one already held is not added again.
    actions.addAll(mis);
  }

  public Set<MenuElement> getActionsFor(ElementFilter ef, PsiElement e, ActionScope scope) {
    // An optional filter first maps the element to its normal form; every later check uses the
    // mapped element.
    if (ef != null)
      e = ef.normal(e);
    Set<MenuElement> eas = new HashSet<>();
    for (MenuElement ea : actions) {
      // The class check runs before actingPsiInstance, so that raw call only receives elements of
      // a class the menu element accepts.
      if (ea.shouldAct() && actingClass(ea, e) && (ea.getScope().equals(scope) || ea.getScope().equals(ActionScope.ALL)))
        if (ea.actingPsiInstance(e))
          eas.add(ea);
    }
    return eas;
  }

  public MenuActionGroup getPopupFor(ElementFilter ef, PsiElement e, ActionScope scope, Point screenLocation) {
    MenuActionGroup eag = new MenuActionGroup();
    eag.setPopup(true);
    Set<MenuElement> eas = getActionsFor(ef, e, scope);
    List<MenuElement> eal = new ArrayList<>();
    for (MenuElement ea : eas) {
      eal.add(ea);
    }
    // The set has no order, so sorting by index then title fixes the menu order; items with
    // indexes 1 and 0 end up as 0 then 1.
    Collections.sort(eal, new MenuElement.ElementActionComparator());
    boolean first = true;
    for (MenuElement ea : eal) {
      // A separator is never added before the first item, even when that item asks for one.
      if (ea.separatorBefore() && !first)
        eag.addSeparator();
      first = false;
      // Each element gets the screen location before its action is built, so its processAction can
      // read it later.
      ea.setMarkerPosition(screenLocation);
      eag.add(ea.createElementAction());
    }
    return eag;
  }


  public Set<MenuElement> getElementActions() {
    return actions;
  }

  /**
   * If the element lists filter classes, a match on any of them decides and actingPsiClass is
   * ignored; only an empty filter set falls back to actingPsiClass.
   */
  private boolean actingClass(MenuElement ea, PsiElement e) {
    for (Object pc : ea.filterPsiClass()) {
      if (((Class) pc).isInstance(e))
        return true;
    }
    if (!ea.filterPsiClass().isEmpty())
      return false;
    return ea.actingPsiClass().isInstance(e);
  }
}
