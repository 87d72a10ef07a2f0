/*
 * Builds the child rows under a Kotlin class that the Blade explorer marks as a router. It gives
 * one row for each routed function the report ties to that class. The class's "value" property is
 * passed lazily as the path base. Each row adds its own "value" to that base for its link, and
 * labels itself by verb role.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.view.endpoint.uat.AbstractUATBlade;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATBlade;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.Icon;

import org.jetbrains.kotlin.psi.KtClass;

public class DefaultKtBlade extends AbstractUATBlade {

  @Override
  public boolean accept(ElementNode parent) {
    // Only Blade explorer nodes anchored on a `KtClass` are accepted. Java-anchored Blade nodes
    // are left to other views.
    return parent instanceof ExplorerUATBlade.ExplorerBladeNode n
           && n.getRoled().anchor() instanceof KtClass;
  }

  @Override
  public List<ElementNode> createChildren(ElementNode parent) {

    RoledPsiElement rpe = ((RoledPsiNode) parent).getRoled();

    // The class "value" becomes the shared base path of every route link. It is read at link time
    // through the supplier, not now.
    return this.routing(rpe.anchor(), () -> rpe.<String>property("value"));
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Blade routing details";
  }

  @Override
  public String tip() {
    return "Blade routing details";
  }

  /**
   * The supplier named `suffix` here is the same one the nodes store as `url`, and it ends up as
   * the leading part of each link.
   */
  private List<ElementNode> routing(PsiElement c, Supplier<String> suffix) {

    List<ElementNode> children = new ArrayList<>();
    // A null lookup result is replaced by an empty set, so a class with no routes gets no
    // children.
    List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(
        this.report.getByAnchorParent(ROUTING, c),
        Set.of()));

    rs.forEach(mr ->
        children.add(new BladeMethodNode(mr, suffix)));

    return children;
  }

  private static class BladeMethodNode extends DefaultRoledPsiNode {

    private final Supplier<String> url;

    public BladeMethodNode(RoledPsiElement psiElement, Supplier<String> url) {
      super(psiElement);
      this.url = url;
    }

    @Override
    public Icon icon() {
      return Icons.WEB_POINT;
    }

    @Override
    protected String prefix() {
      RoledPsiElement rpe = this.getRoled();

      // Each verb is tried in order, and `ROUTE` marks a generic route. A role matching none of
      // them gives an empty prefix.
      return rpe.stack().role().equals(GET) ? "[GET]"
          : rpe.stack().role().equals(POST) ? "[POST]"
              : rpe.stack().role().equals(PUT) ? "[PUT]"
                  : rpe.stack().role().equals(DELETE) ? "[DELETE]"
                      : rpe.stack().role().equals(ROUTE) ? "[ROUTE]" : "";
    }

    @Override
    protected String link() {
      // Base and route path are joined directly with no separator, so "/user" and "/list" give
      // "/user/list".
      return this.url.get() + this.getRoled().<String>property("value");
    }

    @Override
    public List<HandleElement> body() {

      RoledPsiElement rpe = this.getRoled();

      if (rpe.ptName() != null) {

        String qn = rpe.ptName();

        // Names containing "java.lang" or "kotlin." go to the plain-text layout below, with no
        // class link.
        if (!qn.contains("java.lang") && !qn.contains("kotlin.")) {
          return List.of(
              new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
              new DefaultRoledPsiNode.ClassLink(Formats.html(Formats.a(rpe.ptName()))),
              new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))),
              new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))));
        }

        return List.of(
            new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()))),
            new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))),
            new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))));
      }

      // With no return-type name, the row shows just "name()" followed by the prefix and link.
      return List.of(
          new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
          new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))),
          new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))));
    }

    @Override
    public HandleElement appendix() {
      return null;
    }
  }
}
