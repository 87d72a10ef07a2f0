/*
 * Tab with a first and a second component, as in a split view.
 */
package com.obriro.elements.service.explorer;

import javax.swing.JComponent;

public interface IExplorerTab {

    JComponent getFirstComponent();
    JComponent getSecondComponent();
}
