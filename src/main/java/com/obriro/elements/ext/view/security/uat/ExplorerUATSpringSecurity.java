/*
 * Lists elements carrying Spring security annotations under a solution category equal to the
 * Spring class/method annotations role. It creates one expandable node per report element with
 * that role. Each node shows the security icon and an HTML line whose prefix is the element's own
 * value property.
 */
package com.obriro.elements.ext.view.security.uat;

import com.obriro.elements.ext.stack.security.SpringSecurityClassMethodAnnotations;
import com.obriro.elements.ext.view.ExplorerSolutionElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.ISolutionMarker;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerUATSpringSecurity extends ExplorerSolutionElement
{
	@Override
	public boolean accept(
		ElementNode parent)
	{
		// Only a solution marker whose category exactly matches the Spring annotations role is
		// accepted.
		return parent instanceof ISolutionMarker  && parent instanceof CategoryNode cn &&  cn.getCategory().equals(new SpringSecurityClassMethodAnnotations().role());
	}

	@Override
	public List<ElementNode> createChildren(
		ElementNode parent)
	{
		List<ElementNode> children = new ArrayList<>();
		report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> children.add(new ExplorerSpringSecurityNode(rpe)));

		// Each node is flagged expandable so children can be requested under it.
		children.forEach(n -> n.setAllowsChildren(true));
		return children;
	}

	@Override
	public int priority()
	{
		return -1;
	}

	@ConfigTitle
	@Override
	public String title()
	{
		return "Spring secured root";
	}

	/**
	 * Unlike the Jakarta and javax nodes, this class is static, because its prefix reads only the
	 * element itself and never the enclosing report.
	 */
	public static class ExplorerSpringSecurityNode extends ExplorerSolutionElementNode
	{
		public ExplorerSpringSecurityNode(RoledPsiElement psiElement)
		{
			super(psiElement);
		}

		@Override
		public Icon icon()
		{
			return Icons.SECURITY;
		}

		@Override
		protected String prefix()
		{
			// The prefix is the value property of the annotated element itself; no anchor lookups
			// are made.
			return getRoled().property( "value");
		}

		@Override
		public List<HandleElement> body()
		{
			RoledPsiElement rpe = getRoled();
			// The line joins the plain name, the formatted prefix and the canonical-name suffix,
			// then wraps the result as HTML.
			return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
		}
	}
}
