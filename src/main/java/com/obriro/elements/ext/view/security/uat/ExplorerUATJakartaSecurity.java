/*
 * Lists elements that carry Jakarta security annotations. It attaches under a solution category
 * whose category equals the Jakarta class/method annotations role, and creates one expandable node
 * for each report element with that role. Each node shows the security icon and an HTML body of
 * name, prefix and canonical name. The prefix comes from five lookups in the enclosing explorer's
 * report on the element's anchor: the RolesAllowed, DeclareRoles and RunAs values, then the
 * DenyAll and PermitAll markers, always in that order.
 */
package com.obriro.elements.ext.view.security.uat;

import com.obriro.elements.ext.stack.jakartasecurity.DeclareRolesClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.DenyAllClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.PermitAllClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.RolesAllowedClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.RunAsClassAnnotation;
import com.obriro.elements.ext.stack.security.JakartaSecurityClassMethodAnnotations;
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
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ExplorerUATJakartaSecurity extends ExplorerSolutionElement
{
	@Override
	public boolean accept(
		ElementNode parent)
	{
		// Matching requires both marker types and an exact category string, so a non-solution
		// category with the same name is rejected.
		return parent instanceof ISolutionMarker  && parent instanceof CategoryNode cn &&  cn.getCategory().equals(new JakartaSecurityClassMethodAnnotations().role());
	}

	@Override
	public List<ElementNode> createChildren(
		ElementNode parent)
	{
		List<ElementNode> children = new ArrayList<>();
		report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> children.add(new ExplorerJakartaSecurityNode(rpe)));

		// Children are made expandable after all are built, so method-level nodes can be requested
		// beneath each class.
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
		return "Jakarta Security root";
	}

	public class ExplorerJakartaSecurityNode extends ExplorerSolutionElementNode
	{
		public ExplorerJakartaSecurityNode(RoledPsiElement psiElement)
		{
			super(psiElement);
		}

		@Override
		public Icon icon()
		{
			return Icons.SECURITY;
		}

		/**
		 * Each value lookup resets s first, so a value from an earlier annotation is never printed
		 * under a later label. For example, RolesAllowed "admin" plus PermitAll gives "Allowed =
		 * admin PermitAll", while no annotations gives an empty string.
		 */
		@Override
		protected String prefix()
		{
			// The anchor is the common key for all five class-annotation lookups.
			PsiElement pe = getRoled().anchor();
			String prefix = "";
			String s = null;

			// check role allowed
			RoledPsiElement r = ExplorerUATJakartaSecurity.this.report.getByAnchor(pe,  new RolesAllowedClassAnnotation().role());
			if(r != null)
			{
				// When cleared yields null for the value attribute, the label is skipped even
				// though the annotation exists.
				s = r.cleared( "value", null);
			}
			if(s != null)
			{
				prefix += "Allowed = " + s + " ";
			}

			// check role declare
			 s = null;
			 r = ExplorerUATJakartaSecurity.this.report.getByAnchor(pe,  new DeclareRolesClassAnnotation().role());
			if(r != null)
			{
				s = r.cleared( "value", null);
			}
			if(s != null)
			{
				prefix += "Declare = " + s + " ";
			}

			// check role run as
			s = null;
			r = ExplorerUATJakartaSecurity.this.report.getByAnchor(pe,  new RunAsClassAnnotation().role());
			if(r != null)
			{
				s = r.cleared( "value", null);
			}
			if(s != null)
			{
				prefix += "RunAs = " + s + " ";
			}
			s = null;

			// check role deny
			r = ExplorerUATJakartaSecurity.this.report.getByAnchor(pe,  new DenyAllClassAnnotation().role());
			// DenyAll and PermitAll are reported by presence alone; their attributes are not read.
			if(r != null)
			{
				prefix += "DenyAll ";
			}

			// check role permit
			r = ExplorerUATJakartaSecurity.this.report.getByAnchor(pe,  new PermitAllClassAnnotation().role());
			if(r != null)
			{
				prefix += "PermitAll ";
			}

			// trim removes the trailing separator space that each appended label leaves behind.
			return prefix.trim();
		}

		@Override
		public List<HandleElement> body()
		{
			RoledPsiElement rpe = getRoled();
			// prefix() is recomputed on every body call, which repeats the five report lookups
			// each time.
			return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
		}
	}
}
