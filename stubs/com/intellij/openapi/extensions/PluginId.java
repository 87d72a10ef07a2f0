// Stand-in for IntelliJ IDEA: com.intellij.openapi.extensions.PluginId.
package com.intellij.openapi.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A plugin's id, one object per id string. findId knows only ids made before. */
public final class PluginId implements Comparable<PluginId> {
    private static final Map<String, PluginId> IDS = new ConcurrentHashMap<>();

    private final String id;

    private PluginId(String id) {
        this.id = id;
    }

    public static PluginId getId(String id) {
        return IDS.computeIfAbsent(id, PluginId::new);
    }

    public static PluginId findId(String id) {
        return IDS.get(id);
    }

    public String getIdString() {
        return id;
    }

    @Override
    public int compareTo(PluginId o) {
        return id.compareTo(o.id);
    }

    @Override
    public String toString() {
        return id;
    }
}
