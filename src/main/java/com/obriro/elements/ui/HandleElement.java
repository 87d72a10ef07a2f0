/*
 * Describes one label part: optional text, icon and click action, each null by default.
 */
package com.obriro.elements.ui;

import javax.swing.Icon;

public interface HandleElement {
    default String text() {
        return null;
    }
    default Icon icon() {
        return null;
    }
    default Runnable handleClick() {
        return null;
    }
}
