/*
 * Handles a click on a gutter marker for a code element. It normalizes the element, then gathers
 * two things: the menu actions in code scope, and the navigator suppliers registered for the
 * element and for each roled element the report links to it. With a single action and no
 * navigators, that action runs directly. Otherwise a borderless balloon opens at the mouse
 * pointer, holding a menu panel followed by one section per navigator. Each section is filled
 * asynchronously in a read action and added on the UI thread, and the sections, panes and click
 * listener all read the shared, most recent balloon field.
 */
package com.obriro.elements.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.menu.ActionScope;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.menu.MenuPanel;
import com.obriro.elements.service.menu.MenuService;
import com.obriro.elements.service.navigator.AbstractNavigatorPane;
import com.obriro.elements.service.navigator.Navigator.Category;
import com.obriro.elements.service.navigator.Navigator.Group;
import com.obriro.elements.service.navigator.Navigator.NavigatorSupplier;
import com.obriro.elements.service.navigator.Navigator.PanelSupplier;
import com.obriro.elements.service.navigator.Navigator.PsiCategorySupplier;
import com.obriro.elements.service.navigator.Navigator.PsiGroupSupplier;
import com.obriro.elements.service.navigator.Navigator.PsiListSupplier;
import com.obriro.elements.service.navigator.NavigatorService;
import com.obriro.elements.service.navigator.PsiCategoryPane;
import com.obriro.elements.service.navigator.PsiGroupPane;
import com.obriro.elements.service.navigator.PsiListPane;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.utils.Formats;
import com.intellij.codeInsight.daemon.GutterIconNavigationHandler;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.VerticalFlowLayout;
import com.intellij.openapi.ui.popup.Balloon;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiIdentifier;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.ui.awt.RelativePoint;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.MouseInfo;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import static com.obriro.elements.service.navigator.Navigator.emptyPsiCategory;
import static com.obriro.elements.service.navigator.Navigator.emptyPsiGroup;
import static com.obriro.elements.service.navigator.Navigator.emptyPsiList;
import static java.lang.Integer.compare;

public class MarkerIconGutterHandler implements GutterIconNavigationHandler<PsiElement> {

  /**
   * Source of roled elements for a PSI element; when it is null no navigators are offered at all,
   * only menu actions.
   */
  private final StackRoleReport report;
  private final ElementFilter elementFilter;
  /**
   * Last balloon shown by navigate, overwritten on each popup and read later by the asynchronous
   * section callbacks and by NavigatorContent to hide it.
   */
  private Balloon balloon;
  /**
   * Fully transparent (alpha 0) and used for both border and fill, so only the content panel is
   * visible.
   */
  private static final Color EMPTY_COLOR = new Color(0, 0, 0, 0);

  public MarkerIconGutterHandler(ElementFilter elementFilter, StackRoleReport report) {
    this.elementFilter = elementFilter;
    this.report = report;
  }

  /**
   * Three outcomes: nothing when there are neither menus nor navigators, direct execution for
   * exactly one menu and no navigator, and a balloon otherwise; one menu plus one navigator still
   * gets a balloon.
   */
  public void navigate(MouseEvent e, PsiElement psi) {
    // The project is taken from the element as clicked, before normalization replaces it.
    Project project = psi.getProject();
    psi = elementFilter.normal(psi);
    Set<MenuElement> menus = MenuService.getInstance(project).getActionsFor(elementFilter, psi, ActionScope.CODE);

    Set<NavigatorSupplier> navigators = navigators(project, psi);
    if (menus.isEmpty() && navigators.isEmpty()) return;
    if (menus.size() == 1 && navigators.isEmpty()) {
      // The single action runs with the mouse event as its input event, so no popup is shown at
      // all.
      AnAction action = menus.iterator().next().createElementAction();
      ActionManager.getInstance().tryToExecute(action, e, null, "ICON_NAVIGATION", true);
    } else {
      JComponent container = panel(menus, navigators);

      // Zero animation cycle and fade-out time make the balloon appear and vanish instantly; it
      // hides on an action, an outside click or a link click.
      balloon = JBPopupFactory.getInstance().createBalloonBuilder(container)
        .setBorderInsets(null)
        .setContentInsets(null)
        .setBorderColor(EMPTY_COLOR)
        .setHideOnAction(true)
        .setHideOnClickOutside(true)
        .setHideOnLinkClick(true)
        .setAnimationCycle(0)
        .setFadeoutTime(0)
        .setFillColor(EMPTY_COLOR)
        .createBalloon();
      // Anchored at the current screen pointer location rather than at the event's point, opening
      // to the right.
      balloon.show(RelativePoint.fromScreen(MouseInfo.getPointerInfo().getLocation()), Balloon.Position.atRight);


    }
  }

  private JComponent panel(Set<MenuElement> menus, Set<NavigatorSupplier> navigators) {
    JBScrollPane scroll = new JBScrollPane();
    scroll.setBorder(null);
    scroll.setVerticalScrollBarPolicy(JBScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scroll.setHorizontalScrollBarPolicy(JBScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    JBPanel<?> panel = new NavigatorContent(new VerticalFlowLayout(0, 0));
    // 10 px padding at top and bottom and 20 px on the right.
    panel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 20));

    if (!menus.isEmpty()) {
      List<MenuElement> ml = new ArrayList<>(menus);
      // Descending by index: indices 1, 3, 2 come out as 3, 2, 1.
      ml.sort((o1, o2) -> compare(o2.getIndex(), o1.getIndex()));
      panel.add(new MenuPanel(ml));
    }

    if (!navigators.isEmpty()) {
      List<NavigatorSupplier> nl = new ArrayList<>(navigators);
      // Negating a reversed compare gives ascending rating order: ratings 5 and 1 come out as 1
      // then 5.
      nl.sort((o1, o2) -> -1 * compare(o2.rating(), o1.rating()));
      // Each section is added empty and filled later, so the rating order is fixed here even
      // though results arrive in any order.
      nl.forEach(n -> panel.add(content(n)));
    }

    scroll.setViewportView(panel);
    return scroll;
  }

  private Set<NavigatorSupplier> navigators(Project project, PsiElement psi) {
    // Climbs from an identifier to its parent and, if that is a code reference, one level further,
    // so a click on a name inside a reference looks up navigators for the construct containing the
    // reference.
    if (psi instanceof PsiIdentifier) psi = psi.getParent();
    if (psi instanceof PsiJavaCodeReferenceElement) psi = psi.getParent();

    // Without a report the result is empty, so navigate falls back to menus only.
    if (report == null) return Set.of();
    Set<NavigatorSupplier> navigators = new HashSet<>();
    navigators.addAll(NavigatorService.getInstance(project).navigate(psi));

    // A null result from the report is treated like an element with no roles.
    Set<RoledPsiElement> rs = report.getByElement(psi);
    if (rs != null) rs.forEach(r -> navigators.addAll(NavigatorService.getInstance(project).navigate(r)));

    // keep only one supplier per supplier class
    Set<NavigatorSupplier> filtered = new HashSet<>();
    // Both sets are HashSets, so which of two same-class suppliers survives follows hash iteration
    // order, not whether it came from the element or from a role.
    navigators.forEach(n -> {
      if (!contains(filtered, n))
        filtered.add(n);
    });

    return filtered;
  }

  /**
   * Compares exact runtime classes, so a subclass counts as a different supplier class.
   */
  private boolean contains(Set<NavigatorSupplier> sn, NavigatorSupplier n) {
    for (NavigatorSupplier s : sn)
      if (s.getClass().equals(n.getClass())) return true;

    return false;
  }

  /**
   * Right-aligned header with the supplier's title; the two trailing spaces pad it away from the
   * edge.
   */
  private JBPanel<?> title(NavigatorSupplier n) {
    JBPanel<?> panel = new JBPanel<>(new BorderLayout());
    panel.add(new JBLabel(Formats.html(Formats.header(n.title() + "  "))), BorderLayout.EAST);
    return panel;
  }

  private JBPanel<?> content(NavigatorSupplier ns) {
    final JBPanel<?> content = new JBPanel<>(new BorderLayout());
    content.setBorder(null);

    // Every NavigatorSupplier must also be a Supplier; otherwise this cast throws
    // ClassCastException before any work is scheduled.
    Supplier<?> s = (Supplier<?>) ns;
    // The supplier runs in a non-blocking read action on the application pool, and its result is
    // placed on the UI thread under the current modality; the callback reads the balloon field at
    // that time, so it relies on navigate having assigned it.
    ReadAction.nonBlocking(s::get).finishOnUiThread(ModalityState.current(), pl -> {
      // Checked in this order, so a supplier implementing several of these interfaces is handled
      // by the first match, and one matching none adds nothing.
      if (ns instanceof PsiListSupplier) {
        List<PsiElement> l = (List<PsiElement>) pl;
        // An empty result leaves the section blank with no title, so it takes no space in the
        // balloon.
        if (!emptyPsiList(l)) {
          content.add(title(ns), BorderLayout.NORTH);
          PsiListPane p = new PsiListPane(l);
          p.setBalloon(balloon);
          content.add(p, BorderLayout.CENTER);
          // The balloon was sized before this content arrived, so it is revalidated to fit the new
          // rows.
          balloon.revalidate();
        }
      } else if (ns instanceof PsiGroupSupplier) {
        List<Group> l = (List<Group>) pl;
        if (!emptyPsiGroup(l)) {
          content.add(title(ns), BorderLayout.NORTH);
          PsiGroupPane p = new PsiGroupPane(l);
          p.setBalloon(balloon);
          content.add(p, BorderLayout.CENTER);
          balloon.revalidate();
        }
      } else if (ns instanceof PsiCategorySupplier) {
        List<Category> l = (List<Category>) pl;
        if (!emptyPsiCategory(l)) {
          content.add(title(ns), BorderLayout.NORTH);
          PsiCategoryPane p = new PsiCategoryPane(l);
          p.setBalloon(balloon);
          content.add(p, BorderLayout.CENTER);
          balloon.revalidate();
        }
      } else if (ns instanceof PanelSupplier) {
        // A panel result always gets a title, with no emptiness check; only AbstractNavigatorPane
        // instances receive the balloon reference.
        JBPanel<?> p = (JBPanel<?>) pl;
        if (p instanceof AbstractNavigatorPane)
          ((AbstractNavigatorPane) p).setBalloon(balloon);
        content.add(title(ns), BorderLayout.NORTH);
        content.add(p, BorderLayout.CENTER);
        balloon.revalidate();
      }
    }).submit(AppExecutorUtil.getAppExecutorService())
      .onProcessed(psiElements -> {
      })
      .onError(throwable -> System.out.println("FINISHED WITH PROBLEMS"));

    // Returned before the read action completes; if the computation fails, only a fixed message
    // goes to standard output and the section stays empty.
    return content;
  }

  /**
   * Root panel of the balloon content; a click landing on this panel itself hides the current
   * balloon.
   */
  private class NavigatorContent extends JBPanel<JBPanel<?>> {
    public NavigatorContent(VerticalFlowLayout verticalFlowLayout) {
      super(verticalFlowLayout);
      this.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
          if (balloon != null) {
            balloon.hide(true);
          }
          super.mouseClicked(e);
        }
      });
    }
  }
}
