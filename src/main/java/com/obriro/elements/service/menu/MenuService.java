/*
 * Project-level service that owns one MenuContent and forwards menu queries to it. On construction
 * it loads the menu config holder, adds every provider from the elementActionProvider extension
 * point, and registers itself with AppConfigService; dispose removes that registration. Saving and
 * loading work on one combined list made of the config holder plus every element action.
 */
package com.obriro.elements.service.menu;

import com.obriro.elements.service.Service;
import com.obriro.elements.service.config.AppConfigService;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.config.ProjectConfigService;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.menu.config.MenuActionConfigHolder;
import com.obriro.elements.service.menu.view.MenuActionGroup;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class MenuService implements Disposable, Service {

  /**
   * Instance field naming the extension point whose providers initComponent adds.
   */
  ExtensionPointName<MenuElementProvider> EP_NAME_PROVIDER = ExtensionPointName.create("com.obriro.elements.elementActionProvider");

  private final MenuContent content;

  public MenuService(Project project) {
    content = new MenuContent(project);
    // Runs after content is assigned, because initComponent reads the config holder from it.
    initComponent();
  }

  public static MenuService getInstance(Project project) {
    return ServiceManager.getService(project, MenuService.class);
  }

  public MenuActionConfigHolder getConfigs() {
    return content.getConfigHolder();
  }

  public Set<MenuElement> getActionsFor(ElementFilter ef, PsiElement e, ActionScope scope) {
    return content.getActionsFor(ef, e, scope);
  }

  public MenuActionGroup getPopupFor(ElementFilter ef, PsiElement e, ActionScope scope, Point screenLocation) {
    return content.getPopupFor(ef, e, scope, screenLocation);
  }

  public Set<MenuElement> getElementActions() {
    return content.getElementActions();
  }

  public void addElementActionProvider(MenuElementProvider provider) {
    // Disabled providers are dropped before their elements are loaded or stored.
    if (provider.isEnabled())
      content.addElementActionProvider(provider);
  }

  @Override
  public MenuContent getContent() {
    return content;
  }

  @Override
  public Collection getAllConfigs() {
    // The config holder comes first, then every element action; the list is rebuilt on each call.
    List cl = new ArrayList();
    cl.add(getConfigs());
    cl.addAll(getElementActions());
    return cl;
  }

  @Override
  public void saveAllConfigs() {
    ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs());
  }

  @Override
  public void saveAllConfigs(ViewElement profile) {
    // The profile is cast to ConfigProfile, so any other ViewElement throws ClassCastException.
    ProjectConfigService.getInstance(content.getProject()).save(getAllConfigs(), (ConfigProfile) profile);
  }

  @Override
  public void loadAllConfigs() {
    ProjectConfigService.getInstance(content.getProject()).load(getAllConfigs());
  }

  @Override
  public void dispose() {
    AppConfigService.getInstance(content.getProject()).removeService(this);
  }

  private void initComponent() {
    final MenuActionConfigHolder mch = getConfigs();
    // Holder settings load before any provider is added.
    ProjectConfigService.getInstance(content.getProject()).load(mch);
    EP_NAME_PROVIDER.getExtensionList().forEach(this::addElementActionProvider);
    AppConfigService.getInstance(content.getProject()).addService(this);
  }
}
