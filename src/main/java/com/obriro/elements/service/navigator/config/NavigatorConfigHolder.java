/*
 * Empty class that declares no fields or methods.
 */
package com.obriro.elements.service.navigator.config;

public class NavigatorConfigHolder {
}
