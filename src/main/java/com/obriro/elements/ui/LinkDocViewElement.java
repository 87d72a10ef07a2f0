/*
 * Extends ViewElement and adds no methods of its own.
 */
package com.obriro.elements.ui;

public interface LinkDocViewElement extends ViewElement {
}
