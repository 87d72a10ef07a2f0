// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBTabbedPane.
package com.intellij.ui.components;

import javax.swing.JTabbedPane;

/** A plain tabbed pane. */
public class JBTabbedPane extends JTabbedPane {
    public JBTabbedPane() {
        super();
    }
}
