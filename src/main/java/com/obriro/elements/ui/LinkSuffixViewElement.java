/*
 * A view element that also supplies a link suffix string.
 */
package com.obriro.elements.ui;

public interface LinkSuffixViewElement extends ViewElement {
    String linkSuffix();
}
