/*
 * Builds the child rows shown under a Spring controller class in the endpoint tree, with one row
 * for each request-mapping method found in the shared report for that class. `createChildren`
 * looks up the class-level mapping once and wraps its path in a supplier. `mapping` hands that
 * supplier to every method node. Each node then renders an HTTP-verb label, a full link of class
 * path, method path and query parameters, and the method's return type.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.stack.spring.AbstractMappingMethod;
import com.obriro.elements.ext.view.endpoint.uat.AbstractUATSpringController;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATSpringController;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import javax.swing.Icon;

public class DefaultJavaSpringController extends AbstractUATSpringController {

  @Override
  public boolean accept(ElementNode parent) {

    // Only explorer controller nodes whose anchor is a `PsiClass` are taken. The pattern match
    // also binds `n`, so the anchor check runs only when the cast is known to succeed.
    return parent instanceof ExplorerUATSpringController.ExplorerSpringControllerNode n
           && n.getRoled().anchor() instanceof PsiClass;
  }

  @Override
  public List<ElementNode> createChildren(ElementNode parent) {

    // The cast relies on `accept` having approved this parent first.
    RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
    PsiElement c = rpe.anchor();

    // The class-level mapping is fetched once here, and it may be null when the class carries no
    // mapping of its own.
    RoledPsiElement mr = this.report.getByAnchor(c, MAPPING_C);

    // The supplier is read each time a child builds its link. With no class mapping it yields an
    // empty base, so method paths then appear alone.
    return this.mapping(rpe.anchor(), () -> mr == null ? "" : mr.property("value"));
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Spring controller details";
  }

  @Override
  public String tip() {
    return "Spring controller details";
  }

  private List<ElementNode> mapping(PsiElement c, Supplier<String> url) {

    List<ElementNode> children = new ArrayList<>();
    // A null result from the report becomes an empty list, so a class with no routed methods gets
    // no children instead of failing.
    List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(
        this.report.getByAnchorParent(ROUTING, c),
        Set.of()));

    rs.forEach(mr ->
        children.add(new SpringMappingMethodNode(mr, url)));
    return children;
  }

  /**
   * One supplier instance is shared by all method nodes of the same controller, so every node
   * builds its link from the same class base.
   */
  private static class SpringMappingMethodNode extends DefaultRoledPsiNode {

    private final Supplier<String> url;

    public SpringMappingMethodNode(RoledPsiElement psiElement, Supplier<String> url) {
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

      // The role is tested against each verb in turn, and the first match gives the label. A role
      // that matches none of them yields an empty prefix.
      return rpe.stack().role().equals(GET) ? "[GET]"
          : rpe.stack().role().equals(POST) ? "[POST]"
              : rpe.stack().role().equals(PUT) ? "[PUT]"
                  : rpe.stack().role().equals(DELETE) ? "[DELETE]"
                      : rpe.stack().role().equals(PATCH) ? "[PATCH]"
                          : rpe.stack().role().equals(MAPPING_M) ? "[MAPPING]" : "";
    }

    @Override
    protected String link() {

      RoledPsiElement rpe = this.getRoled();

      // The base and path are joined with no separator. Any '/' has to come from the stored
      // values themselves. A '?' is put before the parameters when there are any.
      String ps = this.params();
      // With base "/api", method value "/users" and params "id=[value]", this gives
      // "/api/users?id=[value]".
      return url.get() + rpe.<String>property("value") + (ps.isEmpty() ? "" : "?" + ps);
    }

    @Override
    public List<HandleElement> body() {

      RoledPsiElement rpe = this.getRoled();

      // There are three layouts. A known return type that is not under java.lang becomes a
      // clickable class link. Other known types are shown as plain text after the name. A method
      // with no type name shows only "name()".
      if (rpe.ptName() != null) {

        String qn = rpe.canonical();

        // If the canonical name is null or contains "java.lang", the code falls through to the
        // plain-text layout below, so no class link is offered.
        if (qn != null && !qn.contains("java.lang")) {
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

      return List.of(
          new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
          new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))),
          new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))));
    }

    @Override
    public HandleElement appendix() {
      return null;
    }

    /**
     * Builds the query string from the method's mapping parameters. For params id="" and
     * sort="asc" it returns "id=[value]&sort=asc". The cast assumes every roled element under this
     * node is a Spring mapping element. A method with no parameters returns an empty string.
     */
    private String params() {

      AbstractMappingMethod.SpringMappingPsiElement rpe =
          (AbstractMappingMethod.SpringMappingPsiElement) this.getRoled();

      StringBuilder ps = new StringBuilder();
      int i = 0;
      for (AbstractMappingMethod.MappingParam e : rpe.mapping()) {
        ps.append(e.name()).append("=");
        // A blank or whitespace-only value is shown as the "[value]" placeholder so the key still
        // reads as a fill-in slot.
        if (e.value().trim().isEmpty()) {
          ps.append("[value]");
        } else {
          ps.append(e.value());
        }

        // '&' goes between pairs only. For three params it is added after the first and second but
        // not after the third.
        if (i < rpe.mapping().size() - 1) {
          ps.append("&");
        }
        i++;
      }
      return ps.toString();
    }

  }
}
