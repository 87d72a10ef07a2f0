/*
 * Shared base for Kotlin views of SOAP-style web services. It lists each web method under a
 * service class as a row. Each row's link is the method's action, and its prefix is the name from
 * the method's result element. A subclass supplies the two role names. The method node is an inner
 * class so it can reach the outer `report` and `WEBRESULT`.
 */
package com.obriro.elements.ext.view.endpoint.uat.kt;

import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

public abstract class AbstractKtWs extends AbstractStructureNode {

  /**
   * A single role name, unlike the set used by the REST views, and it is passed directly to the
   * parent-anchor lookup.
   */
  protected String WEBMETHOD;
  protected String WEBRESULT;

  @Override
  public List<ElementNode> createChildren(ElementNode parent) {

    // The cast assumes the parent is a `DefaultRoledPsiNode`, not just any roled node.
    RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();

    return this.binding(rpe.anchor());
  }

  private List<ElementNode> binding(PsiElement c) {
    List<ElementNode> children = new ArrayList<>();
    // When the report has nothing for this class the result is null, and it is replaced by an
    // empty list.
    List<RoledPsiElement> rs =
        new ArrayList<>(Objects.requireNonNullElse(this.report.getByAnchorParent(WEBMETHOD, c),
            Set.of()));
    rs.forEach(mr -> children.add(new WebMethodNode(mr)));
    return children;
  }


  private class WebMethodNode extends DefaultRoledPsiNode {

    public WebMethodNode(RoledPsiElement psiElement) {
      super(psiElement);
    }

    @Override
    public Icon icon() {
      return Icons.WEB_POINT;
    }

    @Override
    protected String link() {
      // The method's "action" property is used as-is for the link, with no class base joined to
      // it.
      return this.getRoled().property("action");
    }

    @Override
    protected String prefix() {
      // The result element is a separate roled element on the method's own anchor.
      RoledPsiElement mr = AbstractKtWs.this.report.getByAnchor(this.getRoled().anchor(),
          WEBRESULT);
      if (mr != null) {
        return mr.property("name");
      }
      // A method without a result element shows an empty prefix.
      return "";
    }

    @Override
    public List<HandleElement> body() {

      RoledPsiElement rpe = this.getRoled();

      if (rpe.ptName() != null) {

        String qn = rpe.ptName();

        // A return type whose name contains "java.lang" or "kotlin." is shown as plain text after
        // the method name, not as a class link.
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
      return null;
    }

  }
}
