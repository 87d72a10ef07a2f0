/*
 * Declares an empty class with no fields or methods.
 */
package com.obriro.elements.service.complete.config;

public class CompleteConfigHolder {
}
