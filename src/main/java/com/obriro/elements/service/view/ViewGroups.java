/*
 * Group names that view nodes and element nodes compare by string equality; ALL matches any group.
 */
package com.obriro.elements.service.view;

public class ViewGroups {
    public static final String FRAMEWORKS = "Framework";
    public static final String SOLUTIONS = "Solutions";
    public static final String EXPLORER = "Explorer";
    public static final String ALL = "All";
}
