/*
 * Shared base for Kotlin views of JAX-RS style resources. It lists each routed method under a
 * resource class and builds its verb label, full path, return type and media-type note. The
 * annotation-role fields are only declared here, so a subclass has to assign them before children
 * are built. `ROUTING` selects the method roles, and the rest are compared against roles or used
 * as report lookup keys. The inner method nodes are non-static, because they reach the outer
 * instance's `report` and these fields.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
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

public abstract class AbstractKtRs extends AbstractStructureNode {

  /**
   * Role name looked up on a method to get its own path segment.
   */
  protected String PATH;
  protected String PRODUCES;
  protected String CONSUMES;
  protected String ENCODED;

  protected String GET;
  protected String PUT;
  protected String POST;
  protected String DELETE;
  protected String PATCH;

  protected String HEAD;
  protected String OPTIONS;

  /**
   * The set of method roles that count as routed, passed whole to the parent-anchor lookup.
   */
  protected Set<String> ROUTING;


  @Override
  public List<ElementNode> createChildren(ElementNode parent) {

    RoledPsiElement rpe = ((RoledPsiNode) parent).getRoled();

    // The resource class's own "value" property becomes the base path of every method link, and it
    // is read lazily through the supplier.
    return this.binding(rpe.anchor(), () -> rpe.<String>property("value"));
  }


  private List<ElementNode> binding(PsiElement c, Supplier<String> url) {

    List<ElementNode> children = new ArrayList<>();
    // A null report result becomes an empty list, so a class with no routed methods shows no
    // children.
    List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(
        this.report.getByAnchorParent(ROUTING, c),
        Set.of()));

    rs.forEach(mr ->
        children.add(new JaxMethodNode(mr, url)));
    return children;
  }

  private class JaxMethodNode extends DefaultRoledPsiNode {

    private final Supplier<String> url;

    public JaxMethodNode(RoledPsiElement psiElement, Supplier<String> url) {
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

      // Only the five verbs listed here get a label. A role equal to `HEAD`, `OPTIONS` or anything
      // else gives an empty prefix.
      return rpe.stack().role().equals(GET) ? "[GET]"
          : rpe.stack().role().equals(POST) ? "[POST]"
              : rpe.stack().role().equals(PUT) ? "[PUT]"
                  : rpe.stack().role().equals(DELETE) ? "[DELETE]"
                      : rpe.stack().role().equals(PATCH) ? "[PATCH]" : "";
    }

    @Override
    protected String link() {

      // The method-level path is a separate roled element on the same anchor, not a property of
      // the method element itself.
      RoledPsiElement mr = AbstractKtRs.this.report.getByAnchor(this.getRoled().anchor(), PATH);

      if (mr != null) {
        // With class path "/orders" and method path "/{id}", the link is "/orders/{id}". Without a
        // method path it is just "/orders".
        return this.url.get() + mr.<String>property("value");
      }

      return this.url.get();
    }

    @Override
    public List<HandleElement> body() {

      RoledPsiElement rpe = this.getRoled();

      if (rpe.ptName() != null) {

        String qn = rpe.ptName();

        // Kotlin types are checked by the plain `ptName`, not a canonical name. Names containing
        // "java.lang" or "kotlin." are treated as built-ins and shown as plain text with no class
        // link.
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

      return List.of(
          new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
          new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(prefix()))),
          new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))));
    }

    @Override
    public HandleElement appendix() {

      String text = "";

      // Produces and consumes are looked up separately on the method's anchor, and either one may
      // be missing.
      RoledPsiElement m1 = AbstractKtRs.this.report.getByAnchor(this.psi.anchor(), PRODUCES);
      RoledPsiElement m2 = AbstractKtRs.this.report.getByAnchor(this.psi.anchor(), CONSUMES);

      if (m1 != null && m2 != null) {
        // Labels are added only when both are present, for example "produces=application/json
        // consumes=text/plain". A single one shows its raw value with no label.
        text = "produces=" + m1.<String>property("value") + " consumes=" + m2.property("value");
      } else if (m1 != null) {
        text = m1.property("value");
      } else if (m2 != null) {
        text = m2.property("value");
      }

      RoledPsiElement m3 = AbstractKtRs.this.report.getByAnchor(this.psi.anchor(), ENCODED);

      if (m3 != null) {
        // This appends with a leading space even when text is empty, giving " encoded". That
        // string is not empty, so an encoded-only method still gets an appendix.
        text = text + " encoded";
      }

      // With no produces, consumes or encoded marker, the method gets no appendix.
      if (text.isEmpty()) {
        return null;
      }
      return new DefaultRoledPsiNode.TypeText(text);
    }

  }
}
