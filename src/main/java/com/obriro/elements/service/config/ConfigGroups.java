/*
 * Holds the shared group name used for tool settings.
 */
package com.obriro.elements.service.config;

public class ConfigGroups {
    public static final String TOOLS = "Tools";
}
