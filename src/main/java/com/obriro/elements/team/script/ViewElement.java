/*
 * Title, tip text and icon that an element shows in the user interface.
 */
package com.obriro.elements.team.script;

import javax.swing.Icon;

public interface ViewElement {

    String getTitle();

    String getTip();

    Icon getIcon();
}
