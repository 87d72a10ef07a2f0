/*
 * Builds the attribute level of the SmartClient explorer tree. It attaches only under
 * SmartClientViewExplorerNode parents and reads the roled element behind that parent. It then asks
 * the shared report for every element whose anchor parent is that element's anchor and whose role
 * is either the view-property role or the DTO-property role. Each match becomes an AttributeNode
 * that takes its icon from its stack and has no appendix.
 */
package com.obriro.elements.ext.view.js.view;

import com.obriro.elements.ext.stack.data.smartclient.DtoPropertyResolver;
import com.obriro.elements.ext.stack.data.smartclient.view.ViewPropertyResolver;
import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

public class SmartClientViewAttributeExplorer extends AbstractStructureNode
{
	private static final String JS_PROPERTY = new ViewPropertyResolver().role();
	private static final String JS_DTO_PROPERTY_ROLE = new DtoPropertyResolver().role();
	/**
	 * Set.of throws on duplicate members, so class initialization fails if the two resolvers ever
	 * report the same role string.
	 */
	private static final Set<String> FIELD_ROLES = Set.of(JS_PROPERTY, JS_DTO_PROPERTY_ROLE);

	@Override
	public boolean accept(
		ElementNode parent)
	{
		return parent instanceof SmartClientViewExplorer.SmartClientViewExplorerNode;
	}

	@ConfigTitle
	@Override
	public String title()
	{
		return "SmartClient attribute details";
	}

	@Override
	public String tip()
	{
		return "SmartClient attribute details";
	}

	@Override
	public List<ElementNode> createChildren(
		ElementNode parent)
	{
		// The cast needs the parent to be a DefaultRoledPsiNode; any other node type raises
		// ClassCastException here.
		RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
		return fieldsMethods(rpe.anchor());
	}

	private List<ElementNode> fieldsMethods(PsiElement c)
	{
		List<ElementNode> children = new ArrayList<>();

		// One report query covers both roles; the children are added in whatever order the
		// returned set iterates.
		Set<RoledPsiElement> roles = report.getByAnchorParent(FIELD_ROLES, c);
		roles.forEach(mr -> children.add(new AttributeNode(mr)));
		return children;
	}

	private class AttributeNode extends DefaultRoledPsiNode
	{
		public AttributeNode(RoledPsiElement rpe)
		{
			super(rpe);
		}

		@Override
		public Icon icon()
		{
			// The icon comes from the stack the element belongs to, so attributes from different
			// stacks can look different.
			return psi.stack().icon();
		}

		@Override
		public HandleElement appendix()
		{
			return null;
		}
	}
}
