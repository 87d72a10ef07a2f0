/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.obriro.elements.service.menu.config;

public class MenuActionConfigHolder {
}
