// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBLabel.
package com.intellij.ui.components;

import javax.swing.Icon;
import javax.swing.JLabel;

/** A plain label. */
public class JBLabel extends JLabel {
    public JBLabel() {
        super();
    }

    public JBLabel(String text) {
        super(text);
    }

    public JBLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public JBLabel(Icon icon) {
        super(icon);
    }
}
