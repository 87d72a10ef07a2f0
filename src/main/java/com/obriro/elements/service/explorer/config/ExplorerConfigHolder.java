/*
 * Empty holder that the explorer service loads and saves as its configuration.
 */
package com.obriro.elements.service.explorer.config;

public class ExplorerConfigHolder {
}
