/*
 * Ordered list of components; a row's first and last elements drive ProjectLayoutManager's line
 * breaks.
 */
package com.obriro.elements.plugin;

import java.awt.Component;
import java.util.ArrayList;

public class Row extends ArrayList<Component> {
}
