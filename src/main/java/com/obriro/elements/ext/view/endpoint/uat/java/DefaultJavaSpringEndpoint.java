/*
 * Builds the child rows under a Spring endpoint class, with one row for each payload-root element
 * the report ties to that class. Each row shows the element's local part as its prefix and its
 * namespace as its link. The return-type rendering follows the same three layouts as the
 * controller view, with rows rebuilt from the roled element on each call.
 */
package com.obriro.elements.ext.view.endpoint.uat.java;

import com.obriro.elements.ext.view.endpoint.uat.AbstractUATSpringEndpoint;
import com.obriro.elements.ext.view.endpoint.uat.ExplorerUATSpringEndpoint;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

public class DefaultJavaSpringEndpoint extends AbstractUATSpringEndpoint {

  @Override
  public boolean accept(ElementNode parent) {
    // Accepts only explorer endpoint nodes whose anchor is a `PsiClass`, and binds `n` for that
    // second check.
    return parent instanceof ExplorerUATSpringEndpoint.ExplorerSpringEndpointNode n
           && n.getRoled().anchor() instanceof PsiClass;
  }

  @Override
  public List<ElementNode> createChildren(ElementNode parent) {

    List<ElementNode> children = new ArrayList<>();

    // The cast depends on `accept` having admitted this parent.
    RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();

    // Payload roots are found by parent anchor. A null answer becomes an empty list, which leaves
    // the endpoint with no children.
    List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(
        this.report.getByAnchorParent(PAYLOAD_ROOT, rpe.anchor()), Set.of()));

    rs.forEach(mr -> children.add(new SpringPayloadRootNode(mr)));

    return children;
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Spring endpoint details";
  }

  @Override
  public String tip() {
    return "Spring endpoint details";
  }

  /**
   * Static node, because it reads everything from its own roled element and needs nothing from the
   * outer view.
   */
  private static class SpringPayloadRootNode extends DefaultRoledPsiNode {

    public SpringPayloadRootNode(RoledPsiElement psiElement) {
      super(psiElement);
    }

    @Override
    public Icon icon() {
      return Icons.WEB_POINT;
    }

    @Override
    protected String prefix() {

      RoledPsiElement rpe = this.getRoled();
      // The local part fills the prefix slot that Spring controllers use for the verb label.
      return rpe.<String>property("localPart");
    }

    @Override
    protected String link() {

      RoledPsiElement rpe = this.getRoled();
      // The namespace stands in the link slot, so the web link shows the namespace itself, not a
      // composed URL.
      return rpe.<String>property("namespace");
    }

    @Override
    public List<HandleElement> body() {

      RoledPsiElement rpe = this.getRoled();

      if (rpe.ptName() != null) {

        // A null canonical name or one containing "java.lang" sends the row to the plain-text
        // layout with no class link.
        String qn = rpe.canonical();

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

      // With no return-type name, the row shows just "name()" followed by the prefix and link.
      return List.of(
          new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
          new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))),
          new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))));
    }

    @Override
    public HandleElement appendix() {
      // No appendix is given for payload-root rows.
      return null;
    }

  }
}
