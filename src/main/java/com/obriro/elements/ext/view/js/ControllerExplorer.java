/*
 * Builds the first level of the JS Ember controller tree: under the matching category node it
 * creates one node for each element the report holds with that category as its role. The new nodes
 * are allowed to hold children, so JsControllerActionExplorer, which accepts
 * ExplorerJsControllerNode parents, can place controller actions beneath them.
 */
package com.obriro.elements.ext.view.js;

import com.obriro.elements.ext.view.ExplorerFrameElement;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IFrameworkMarker;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ControllerExplorer extends ExplorerFrameElement {
	public ControllerExplorer() {
	}

	@Override
	public boolean accept(ElementNode parent) {
		// The parent must carry the framework marker and also be a CategoryNode whose category is
		// exactly "JS_EMBER/Controller".
		return parent instanceof IFrameworkMarker && parent instanceof CategoryNode cn && cn.getCategory().equals("JS_EMBER/Controller");
	}

	@Override
	public int priority() {
		return -1;
	}

	@Override
	public List<ElementNode> createChildren(ElementNode parent) {
		List<ElementNode> children = new ArrayList<>();

		report.getByRole(((CategoryNode) parent).getCategory()).forEach(rpe -> {
			children.add(new ExplorerJsControllerNode(rpe, ((CategoryNode) parent).getCategory()));
		});

		// Marks every controller node as able to hold children, which action nodes need in order
		// to be attached below them.
		children.forEach(n -> n.setAllowsChildren(true));

		return children;
	}

	@Override
	@ConfigTitle
	public String title() {
		return "JS Controllers API root";
	}

	/**
	 * Keeps the category it was created under, which callers can read through getCategory.
	 */
	public class ExplorerJsControllerNode extends ExplorerFrameElement.ExplorerFrameElementNode {
		private String category;

		public ExplorerJsControllerNode(RoledPsiElement psiElement, String category) {
			super(psiElement);
			this.category = category;
		}

		@Override
		public Icon icon() {
			return Icons.ENDPOINT;
		}

		public String getCategory() {
			return category;
		}

		@Override
		protected String link() {
			// The empty link means body builds its WebLink from an empty string.
			return "";
		}

		@Override
		public List<HandleElement> body() {
			RoledPsiElement rpe = getRoled();
			return List.of(
					new DefaultRoledPsiNode.IconText(rpe.name()),
					new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link()))),
					new DefaultRoledPsiNode.Text(Formats.html(Formats.suffix(rpe.canonical())))
			);
		}
	}
}
