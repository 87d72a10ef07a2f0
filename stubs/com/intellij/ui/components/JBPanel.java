// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBPanel.
package com.intellij.ui.components;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/** A plain panel. */
public class JBPanel<T extends JBPanel> extends JPanel {
    public JBPanel() {
        this(new FlowLayout());
    }

    public JBPanel(LayoutManager layout) {
        super(layout);
    }
}
