/*
 * Supplies the icon and tooltip for one named settings group.
 */
package com.obriro.elements.service.config;

import javax.swing.Icon;

public interface ConfigGroupRenderer{
    String forGroup();
    Icon getIcon();
    String getTip();
}
