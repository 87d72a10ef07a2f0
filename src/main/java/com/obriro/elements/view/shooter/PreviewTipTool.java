/*
 * Supplies a default tip text and a default tip action list, both empty, for implementers that
 * show no preview tip.
 */
package com.obriro.elements.view.shooter;

import com.obriro.elements.team.script.AbstractTipLink;

import java.util.List;

public interface PreviewTipTool {

	default String getTipText() {
		return "";
	}

	default List<AbstractTipLink> getTipActions() {
		return List.of();
	}
}
