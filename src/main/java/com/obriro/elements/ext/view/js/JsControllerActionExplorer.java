/*
 * Lists the controller actions under a JS Ember controller node. createChildren takes the parent's
 * roled element and passes its anchor to fieldsMethods. fieldsMethods asks the shared report for
 * the elements with the "JS_EMBER/ControllerAction" role that are anchored under it. Each of these
 * is wrapped in an ActionNode, whose icon and label come from that element's properties.
 */
package com.obriro.elements.ext.view.js;

import com.obriro.elements.ext.stack.jakartapa.ColumnFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ColumnMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntityFieldClassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntityMethodClassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntitySuperclassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.IdFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ManyToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ManyToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.OneToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.OneToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.TableClassAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

public class JsControllerActionExplorer extends AbstractStructureNode {

	/**
	 * Each of these fields holds the role string returned by a fresh instance of the matching
	 * annotation class, computed when the explorer is constructed.
	 */
	protected String TABLE = new TableClassAnnotation().role();
	protected String FIELD_COLUMN = new ColumnFieldAnnotation().role();
	protected String METHOD_COLUMN = new ColumnMethodAnnotation().role();
	protected String FIELD_MANY2MANY = new ManyToManyFieldAnnotation().role();
	protected String METHOD_MANY2MANY = new ManyToManyMethodAnnotation().role();
	protected String FIELD_ONE2MANY = new OneToManyFieldAnnotation().role();
	protected String METHOD_ONE2MANY = new OneToManyMethodAnnotation().role();
	protected String ID = new IdFieldAnnotation().role();
	protected String FIELD_CLASS = new EntityFieldClassAnnotation().role();
	protected String METHOD_CLASS = new EntityMethodClassAnnotation().role();
	protected String SUPER_CLASS = new EntitySuperclassAnnotation().role();

	/**
	 * Only this one role is queried, so only controller-action elements become children.
	 */
	private static final Set<String> FIELD_ROLES = Set.of("JS_EMBER/ControllerAction");

	public JsControllerActionExplorer() {
	}

	@Override
	public boolean accept(ElementNode parent) {
		// Only controller nodes created by ControllerExplorer get action children.
		return parent instanceof ControllerExplorer.ExplorerJsControllerNode;
	}

	@Override
	@ConfigTitle
	public String title() {
		return "JakartaPA Entity details";
	}

	@Override
	public String tip() {
		return "JakartaPA details";
	}

	@Override
	public List<ElementNode> createChildren(ElementNode parent) {
		RoledPsiElement rpe = ((DefaultRoledPsiNode) parent).getRoled();
		return fieldsMethods(rpe.anchor());
	}

	private List<ElementNode> fieldsMethods(PsiElement c) {
		List<ElementNode> children = new ArrayList<>();

		// Each element in the returned set becomes one child, in the set's iteration order.
		Set<RoledPsiElement> roles = report.getByAnchorParent(FIELD_ROLES, c);

		roles.forEach(mr -> {
			children.add(new ActionNode(mr));
		});

		return children;
	}

	private class ActionNode extends DefaultRoledPsiNode {
		private boolean key;
		private RoledPsiElement marker;
		private boolean prepared;

		public ActionNode(RoledPsiElement rpe) {
			super(rpe);
		}

		@Override
		public Icon icon() {
			// Boolean.parseBoolean is true only for the text "true" in any letter case, so a
			// missing value or any other value falls through to the icon of the element's stack.
			boolean isPrimary = Boolean.parseBoolean(psi.property("IS_PRIMARY_COLUMN"));
			if (isPrimary) return Icons.DB_FIELD_ID;
			return psi.stack().icon();
		}

		@Override
		public List<HandleElement> body() {
			RoledPsiElement roledPsiElement = getRoled();

			String name = roledPsiElement.name();
			String type = roledPsiElement.property("COLUMN_TYPE");
			// Joins the name and the COLUMN_TYPE property with a colon; name "save" with type
			// "void" gives "save:void".
			String body = name + ":" + type;
			return List.of(
					new IconText(Formats.html(Formats.plain(body)))
			);
		}
	}
}
