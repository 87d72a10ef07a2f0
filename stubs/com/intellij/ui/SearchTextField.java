// Stand-in for IntelliJ IDEA: com.intellij.ui.SearchTextField.
package com.intellij.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/** A search box: a text field in a panel (the history, when enabled, is not kept here). */
public class SearchTextField extends JPanel {
    private final JTextField textField = new JTextField();
    private final boolean historyEnabled;

    public SearchTextField() {
        this(true);
    }

    public SearchTextField(boolean historyEnabled) {
        super(new BorderLayout());
        this.historyEnabled = historyEnabled;
        add(textField, BorderLayout.CENTER);
    }

    public JTextField getTextEditor() {
        return textField;
    }

    public String getText() {
        return textField.getText();
    }

    public void setText(String text) {
        textField.setText(text);
    }

    public boolean isHistoryEnabled() {
        return historyEnabled;
    }
}
