/*
 * Lists the routing-role elements found under a Spring Integration class node as child nodes, each
 * labelled with its integration role, a method-style signature and its configured channel
 * settings. createChildren reads the parent's roled element and treats its anchor as a PsiClass.
 * methods then asks the shared report for ROUTING elements anchored under that class. Each result
 * becomes an AnnotatedNode, whose prefix, body and appendix all come from that element's stack
 * role and properties.
 */
package com.obriro.elements.ext.view.integration.uat.java;

import com.obriro.elements.ext.view.integration.uat.AbstractUATSpringIntegration;
import com.obriro.elements.ext.view.integration.uat.ExplorerUATSpringIntegration;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.Icon;

/**
 * Default java classes integration node presenter
 */
public class DefaultJavaSpringIntegration extends AbstractUATSpringIntegration {

	public DefaultJavaSpringIntegration() {
	}

	@Override
	public boolean accept(ElementNode parent) {
		// Only children of Spring Integration explorer nodes get these details; any other parent
		// is rejected.
		return parent instanceof ExplorerUATSpringIntegration.ExplorerSpringIntegrationNode;
	}

	@Override
	public List<ElementNode> createChildren(ElementNode parent) {
		RoledPsiElement rpe = ((RoledPsiNode) parent).getRoled();
		// The anchor must be a PsiClass, or the cast throws ClassCastException.
		return methods((PsiClass) rpe.anchor());
	}

	@Override
	@ConfigTitle
	public String title() {
		return "Spring Integration details";
	}

	@Override
	public String tip() {
		return "Spring Integration details";
	}

	private List<ElementNode> methods(PsiClass c) {
		List<ElementNode> children = new ArrayList<>();

		// A null lookup result is replaced by an empty set, so a class with no routing elements
		// yields an empty child list instead of failing.
		List<RoledPsiElement> rs = new ArrayList<>(Objects.requireNonNullElse(report.getByAnchorParent(ROUTING, c), Set.of()));

		rs.forEach(mr -> {
			children.add(new AnnotatedNode(mr));
		});

		return children;
	}

	/**
	 * Tree node for one routing element: body builds the label, prefix supplies the role tag and
	 * appendix adds the channel settings.
	 */
	private static class AnnotatedNode extends DefaultRoledPsiNode {

		public AnnotatedNode(RoledPsiElement psiElement) {
			super(psiElement);
		}

		@Override
		public Icon icon() {
			return Icons.INTEGRATION_CHANNEL;
		}

		@Override
		protected String prefix() {
			RoledPsiElement rpe = getRoled();
			// Checks the stack role against each known integration role in turn and returns the
			// first match's tag, so a GATEWAY role gives "[Gateway]"; a role matching none of them
			// gives an empty prefix.
			return rpe.stack().role().equals(GATEWAY) ?
					"[Gateway]" : rpe.stack().role().equals(BRIDGE_TO) ?
					"[BridgeTo]" : rpe.stack().role().equals(BRIDGE_FROM) ?
					"[BridgeFrom]" : rpe.stack().role().equals(ROUTER) ?
					"[Router]" : rpe.stack().role().equals(SPLITTER) ?
					"[Splitter]" : rpe.stack().role().equals(TRANSFORMER) ?
					"[Transformer]" : rpe.stack().role().equals(INBOUND) ?
					"[InboundChannelAdapter]" : rpe.stack().role().equals(PUBLISHER) ?
					"[Publisher]" : rpe.stack().role().equals(MESSAGE_GATEWAY) ?
					"[MessageGateway]" : rpe.stack().role().equals(AGGREGATOR) ?
					"[Aggregator]" : rpe.stack().role().equals(SERVICE_ACTIVATOR) ?
					"[ServiceActivator]" : ""
					;
		}

		@Override
		public List<HandleElement> body() {
			RoledPsiElement rpe = getRoled();

			if (rpe.ptName() != null) {
				String qn = rpe.canonical();
				// A type with no canonical name, or one containing "java.lang", is shown as plain
				// text instead of a class link; name "handle", ptName "String" and canonical
				// "java.lang.String" give "handle(): String".
				if (qn == null || qn.contains("java.lang")) {
					return List.of(
							new IconText(Formats.html(Formats.plain(rpe.name() + "(): " + rpe.ptName()))),
							new Text(Formats.html(Formats.prefix(prefix())))
					);
				}
				return List.of(
						new IconText(Formats.html(Formats.plain(rpe.name() + "():"))),
						new ClassLink(Formats.html(Formats.a(rpe.ptName()))),
						new Text(Formats.html(Formats.prefix(prefix())))
				);
			}

			return List.of(
					new IconText(Formats.html(Formats.plain(rpe.name()) + "()")),
					new Text(Formats.html(Formats.prefix(prefix())))
			);
		}

		@Override
		public HandleElement appendix() {
			// Joins the non-empty properties as key=value pairs in this fixed order, each followed
			// by a space; inputChannel "in" and outputChannel "out" give "inputChannel=in
			// outputChannel=out ".
			String text = "";
			String inputChannel = psi.property("inputChannel");
			if (!inputChannel.isEmpty()) text += "inputChannel=" + inputChannel + " ";
			String outputChannel = psi.property("outputChannel");
			if (!outputChannel.isEmpty()) text += "outputChannel=" + outputChannel + " ";
			String defaultOutputChannel = psi.property("defaultOutputChannel");
			if (!defaultOutputChannel.isEmpty()) text += "defaultOutputChannel=" + defaultOutputChannel + " ";
			String value = psi.property("value");
			if (!value.isEmpty()) text += "value=" + value + " ";
			String discardChannel = psi.property("discardChannel");
			if (!discardChannel.isEmpty()) text += "discardChannel=" + discardChannel + " ";
			String taskExecutor = psi.property("taskExecutor");
			if (!taskExecutor.isEmpty()) text += "taskExecutor=" + taskExecutor + " ";
			String trigger = psi.property("trigger");
			if (!trigger.isEmpty()) text += "trigger=" + trigger + " ";
			String errorChannel = psi.property("errorChannel");
			if (!errorChannel.isEmpty()) text += "errorChannel=" + errorChannel + " ";
			String channel = psi.property("channel");
			if (!channel.isEmpty()) text += "channel=" + channel + " ";

			if (!text.isEmpty()) {
				return new InitializerText(text);
			}
			// When no property has a value, no appendix element is returned at all.
			return null;
		}
	}
}
