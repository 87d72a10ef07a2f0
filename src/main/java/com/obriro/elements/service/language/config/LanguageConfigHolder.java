/*
 * An empty public class with no fields or methods of its own.
 */
package com.obriro.elements.service.language.config;

public class LanguageConfigHolder {
}
