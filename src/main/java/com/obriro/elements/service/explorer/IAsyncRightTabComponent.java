/*
 * Component that is given its tabbed pane, tab index and title.
 */
package com.obriro.elements.service.explorer;

import javax.swing.JTabbedPane;

public interface IAsyncRightTabComponent {

    void setTabbed(JTabbedPane tabbedPane, int index, String title);
}
