// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBScrollPane.
package com.intellij.ui.components;

import java.awt.Component;

import javax.swing.JScrollPane;

/** A plain scroll pane. */
public class JBScrollPane extends JScrollPane {
    public JBScrollPane() {
        super();
    }

    public JBScrollPane(Component view) {
        super(view);
    }
}
