/*
 * Source of user scripts that the script service collects from its extension point.
 */
package com.obriro.elements.team.script;

import java.util.Set;

public interface ScriptProvider {
    Set<UserScript> getUserScripts();
}
