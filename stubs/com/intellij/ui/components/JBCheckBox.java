// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBCheckBox.
package com.intellij.ui.components;

import javax.swing.JCheckBox;

/** A plain check box. */
public class JBCheckBox extends JCheckBox {
    public JBCheckBox() {
        super();
    }

    public JBCheckBox(String text) {
        super(text);
    }

    public JBCheckBox(String text, boolean selected) {
        super(text, selected);
    }
}
