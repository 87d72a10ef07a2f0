/*
 * Lists elements that carry javax security annotations. It attaches under a solution category
 * equal to the javax class/method annotations role, and creates one expandable node for each
 * report element with that role. Each node renders the security icon and an HTML line of name,
 * prefix and canonical name. The prefix comes from lookups on the element's anchor in the
 * enclosing explorer's report: the RolesAllowed, DeclareRoles and RunAs values, followed by
 * DenyAll and PermitAll markers.
 */
package com.obriro.elements.ext.view.security.uat;

import com.obriro.elements.ext.stack.jsecurity.DeclareRolesClassAnnotation;
import com.obriro.elements.ext.stack.jsecurity.DenyAllClassAnnotation;
import com.obriro.elements.ext.stack.jsecurity.PermitAllClassAnnotation;
import com.obriro.elements.ext.stack.jsecurity.RolesAllowedClassAnnotation;
import com.obriro.elements.ext.stack.jsecurity.RunAsClassAnnotation;
import com.obriro.elements.ext.stack.security.JavaxSecurityClassMethodAnnotations;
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

public class ExplorerUATJavaxSecurity extends ExplorerSolutionElement
{
	@Override
	public boolean accept(
		ElementNode parent)
	{
		// Both marker types and an exact category match are required before this explorer
		// contributes children.
		return parent instanceof ISolutionMarker  && parent instanceof CategoryNode cn &&  cn.getCategory().equals(new JavaxSecurityClassMethodAnnotations().role());
	}

	@Override
	public List<ElementNode> createChildren(
		ElementNode parent)
	{
		List<ElementNode> children = new ArrayList<>();
		report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> children.add(new ExplorerJavaxSecurityNode(rpe)));

		// Every child is flagged expandable so deeper security nodes can be loaded under it.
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
		return "Javax Security root";
	}

	public class ExplorerJavaxSecurityNode extends ExplorerSolutionElementNode
	{
		public ExplorerJavaxSecurityNode(RoledPsiElement psiElement)
		{
			super(psiElement);
		}

		@Override
		public Icon icon()
		{
			return Icons.SECURITY;
		}

		/**
		 * The string is built in a fixed order: Allowed, Declare, RunAs, DenyAll, PermitAll. s is
		 * cleared before each value lookup so a missing annotation cannot reuse the previous
		 * value. For example, DeclareRoles "user" and DenyAll yield "Declare = user DenyAll".
		 */
		@Override
		protected String prefix()
		{
			// All lookups key on this anchor, using the javax annotation roles.
			PsiElement pe = getRoled().anchor();
			String prefix = "";
			String s = null;

			// check role allowed
			RoledPsiElement r = ExplorerUATJavaxSecurity.this.report.getByAnchor(pe,  new RolesAllowedClassAnnotation().role());
			if(r != null)
			{
				// A null result from cleared suppresses the label even when the annotation exists.
				s = r.cleared( "value", null);
			}
			if(s != null)
			{
				prefix += "Allowed = " + s + " ";
			}

			// check role declare
			 s = null;
			 r = ExplorerUATJavaxSecurity.this.report.getByAnchor(pe,  new DeclareRolesClassAnnotation().role());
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
			r = ExplorerUATJavaxSecurity.this.report.getByAnchor(pe,  new RunAsClassAnnotation().role());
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
			r = ExplorerUATJavaxSecurity.this.report.getByAnchor(pe,  new DenyAllClassAnnotation().role());
			// The presence of DenyAll or PermitAll alone adds its word; no attribute is read.
			if(r != null)
			{
				prefix += "DenyAll ";
			}

			// check role permit
			r = ExplorerUATJavaxSecurity.this.report.getByAnchor(pe,  new PermitAllClassAnnotation().role());
			if(r != null)
			{
				prefix += "PermitAll ";
			}

			// Trimming drops the trailing space left by the last appended label; an element
			// without these annotations yields an empty string.
			return prefix.trim();
		}

		@Override
		public List<HandleElement> body()
		{
			RoledPsiElement rpe = getRoled();
			// The prefix is rebuilt on every render, so each body call repeats the report lookups.
			return List.of(new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.prefix(prefix()) + " " + Formats.suffix(rpe.canonical()))));
		}
	}
}
