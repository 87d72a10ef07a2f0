/*
 * Supplies the title, tooltip text and icon for one item in the view.
 */
package com.obriro.elements.ui;

import javax.swing.Icon;

public interface ViewElement {
    String title();

    String tip();

    Icon icon();
}
