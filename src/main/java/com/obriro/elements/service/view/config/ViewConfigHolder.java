/*
 * Empty holder, loaded and saved as the first view config entry.
 */
package com.obriro.elements.service.view.config;

public class ViewConfigHolder {
}
