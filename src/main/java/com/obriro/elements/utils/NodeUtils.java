/*
 * Opens a category as a tab in the "Explorer" tool window, creating the tab the first time and
 * reusing it afterwards by matching the category name against tab names. All the work runs in the
 * callback of the tool window's activation. There the explorer service supplies the element for
 * the node, category listeners are told the explorer is about to open, and a new tab gets a
 * vertical toolbar and is registered with the view and tool services. The nested expand and
 * collapse actions find their tree through whichever Explorer tab is selected when they run.
 */
package com.obriro.elements.utils;

import com.obriro.elements.service.explorer.ExplorerElement;
import com.obriro.elements.service.explorer.ExplorerService;
import com.obriro.elements.service.explorer.ToolController;
import com.obriro.elements.service.view.CategoryEvent;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.IViewPanel;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.view.action.AbstractCollapseAll;
import com.obriro.elements.view.action.AbstractExpandAll;
import com.obriro.elements.view.action.newUI.LocateAction;
import com.obriro.elements.view.action.newUI.NewUIConstants;
import com.obriro.elements.view.explorer.ExplorerTab;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.util.function.Consumer;

import javax.swing.JComponent;

public class NodeUtils {

	/**
	 * If post is non-null, it receives the tab's first component for a new or an existing tab,
	 * before that tab is selected.
	 */
	public static void exploreCategory(CategoryNode node, Project project, java.util.function.Consumer<JComponent> post) {	
		ToolWindow tool = ToolWindowManager.getInstance(project).getToolWindow("Explorer");
		ContentManager manager = tool.getContentManager();
		
		tool.activate(()->{
			ExplorerElement ee = ExplorerService.getInstance(project).bottom(node);
			// Selecting the node and notifying listeners happen on every call, even when the tab
			// already exists.
			ee.selected(node);
		
			CategoryEvent ce = new CategoryEvent(node, CategoryEvent.TYPE.EXPLORER_WILL_BE_OPENED);
			node.categoryListeners().forEach(l -> l.categoryProcessed(ce));
			
			// Tabs are keyed by the category name, so a second call for the same category returns
			// the existing content and skips the whole creation block.
			Content content = content(manager, node.getCategory());
			
			if (null == content) {
				DefaultActionGroup ag = new DefaultActionGroup();
				JComponent eComponent = ee.eComponent();
			
				// The view panel is registered only when the tab is first created, so it is
				// registered once per tab.
				if (eComponent instanceof IViewPanel vp) {
					ViewService.getInstance(project).addViewPanel(vp);
				}
				
				// Expand and collapse act on whichever Explorer tab is selected, not necessarily
				// this one; Locate acts on this tab's tree.
				if (eComponent instanceof AbstractTree tc) {	
					ag.add(new ExplorerExpandAll());	
					ag.add(new ExplorerCollapseAll());	
					ag.add(new LocateAction(tc, NewUIConstants.LOCATE.getTitle(), AllIcons.General.Locate));
				}
				
				// The toolbar is added only when the component uses BorderLayout. With any other
				// layout, the actions collected in ag, including Locate, are never shown.
				LayoutManager layout = eComponent.getLayout();
				if (layout instanceof BorderLayout) {
					// The element's own left-side actions come after expand, collapse and locate
					// in the toolbar.
					ee.left().forEach(ag::add);

					ActionManager am = ActionManager.getInstance();
	
					ActionToolbar tb = am.createActionToolbar("ExplorerLeftActionGroup", ag, false);
	
					// The toolbar's own component is the target, so its actions get their data
					// context from the toolbar.
					tb.setTargetComponent(tb.getComponent());
					eComponent.add(tb.getComponent(), BorderLayout.WEST);
				}
				
				ExplorerTab tab = new ExplorerTab(project, eComponent, node);
				// A ToolController receives the tab as its holder, so it can reach the container
				// that wraps it.
				if (eComponent instanceof ToolController tc1)
					tc1.setHolder(tab);
									
				content = manager.getFactory().createContent(tab, ee.eTitle(), false);
				content.setCloseable(true);
				content.setTabName(node.getCategory());
							
				// Index 0 puts each new category tab first in the tool window.
				manager.addContent(content, 0);
			}
			
			if (null != post) {
				// Only an ExplorerTab's first component is passed to post; any other content
				// component is skipped.
				JComponent component = content.getComponent();
				if (component instanceof ExplorerTab tab) {
					post.accept(tab.getFirstComponent());
				}
			}
			// Passing true asks the content to take focus as it is selected.
			manager.setSelectedContent(content, true);
		});
		
	}

	private static Content content(ContentManager manager, String tab) {
		// Scans linearly and returns the first tab whose name equals the given name exactly, or
		// null when none matches.
		Content [] cl = manager.getContents();
		for (Content c : cl)
			if (c.getTabName().equals(tab))
				return c;
		return null;
	}
	
	private static class ExplorerCollapseAll extends AbstractCollapseAll {

		@Override
		protected AbstractTree tree(Project p){
			
			ToolWindow tool = ToolWindowManager.getInstance(p).getToolWindow("Explorer");
			ContentManager manager = tool.getContentManager();
			
			Content content = manager.getSelectedContent();
			if (null != content) {
		
				// Every Explorer tab is expected to be an ExplorerTab whose first component is the
				// tree. With no tab selected, null is returned.
				ExplorerTab et = (ExplorerTab) content.getComponent();
				return (AbstractTree) et.getFirstComponent();
			}
			return null;
		}
	}

	private static class ExplorerExpandAll extends AbstractExpandAll {

		@Override
		protected AbstractTree tree(Project p){
			
			ToolWindow tool = ToolWindowManager.getInstance(p).getToolWindow("Explorer");
			ContentManager manager = tool.getContentManager();
			
			Content content = manager.getSelectedContent();
			if (null != content) {
		
				ExplorerTab et = (ExplorerTab) content.getComponent();		
				return (AbstractTree) et.getFirstComponent();
			}
			return null;
		}
	}

}
