/*
 * Keeps a concurrent key set, unsaved, beside the table: the plain setProperty clears a key's mark
 * and the flagged one sets it, and entrySet hides marked keys while get still returns their
 * values.
 */
package com.obriro.elements.utils;

import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Properties that keep some values in memory only. A value set with noNeedSave is read back like
 * any other, but is left out of the entries that are merged into or stored to a file; setting the
 * key again without the flag makes it saved again.
 */
public class SelectiveRetentionProperties extends Properties {

	private final Set<Object> unsaved = ConcurrentHashMap.newKeySet();

	@Override
	public synchronized Object setProperty(String key, String value) {
		unsaved.remove(key);
		return super.setProperty(key, value);
	}

	public synchronized Object setProperty(String key, String value, boolean noNeedSave) {
		// Calls the plain setter first, which clears the mark, so passing noNeedSave as false
		// leaves the key saved.
		Object old = setProperty(key, value);
		if (noNeedSave) {
			unsaved.add(key);
		}
		return old;
	}

	/**
	 * The entries that are retained: what putAll, merging and store read.
	 */
	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		// Returns a fresh unmodifiable copy on each call, so it does not follow later changes.
		return super.entrySet().stream()
				.filter(e -> !unsaved.contains(e.getKey()))
				.collect(Collectors.toUnmodifiableSet());
	}
}
