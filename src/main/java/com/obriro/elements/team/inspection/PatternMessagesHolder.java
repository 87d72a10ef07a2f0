/*
 * Project-level service that collects pattern messages in one list until cleanup empties it.
 */
package com.obriro.elements.team.inspection;

import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.openapi.components.Service;

import java.util.ArrayList;
import java.util.List;

@Service(Service.Level.PROJECT)
public final class PatternMessagesHolder {
	private final List<PatternMessage> patternMessages = new ArrayList<>();

	public void addPatternMessage(PatternMessage patternMessage) {
		patternMessages.add(patternMessage);
	}

	/**
	 * Returns the backing list itself, so callers see later additions and can modify it directly.
	 */
	public List<PatternMessage> getPatternMessages() {
		return patternMessages;
	}

	public void cleanup() {
		patternMessages.clear();
	}
}
