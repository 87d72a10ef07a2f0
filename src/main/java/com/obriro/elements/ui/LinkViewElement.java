/*
 * A view element that also supplies a link string from viewLink().
 */
package com.obriro.elements.ui;

public interface LinkViewElement extends ViewElement {
    String viewLink();
}
