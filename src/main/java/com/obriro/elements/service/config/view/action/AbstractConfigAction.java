/*
 * Base for actions that work on a structured config view. setStructured must inject the view
 * before any subclass action runs, because the subclasses call methods on the tree field directly.
 */
package com.obriro.elements.service.config.view.action;

import com.obriro.elements.service.config.view.AbstractConfigStructured;
import com.intellij.openapi.actionSystem.ActionUpdateThread;
import com.intellij.openapi.actionSystem.AnAction;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractConfigAction extends AnAction {

	protected AbstractConfigStructured tree;

	public void setStructured(AbstractConfigStructured structured) {
		this.tree = structured;
	}

	@Override
	public @NotNull ActionUpdateThread getActionUpdateThread() {
		// BGT asks the platform to run this action's update checks on a background thread rather
		// than the UI thread.
		return ActionUpdateThread.BGT;
	}

}
