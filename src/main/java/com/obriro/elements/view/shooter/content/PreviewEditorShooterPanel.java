package com.obriro.elements.view.shooter.content;

import com.intellij.openapi.editor.Editor;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;

import javax.swing.JLabel;

/**
 * The PreviewEditorShooterPanel class extends JBPanel and displays the shooter editor panel.
 */
public class PreviewEditorShooterPanel extends JBPanel<PreviewEditorShooterPanel> {

    /**
     * Constructs a PreviewEditorShooterPanel.
     */
    public PreviewEditorShooterPanel() {
        setLayout(new BorderLayout());
        // Starts hidden and stays hidden until an editor is shown.
        setVisible(false);
        JLabel detailLabel = new JLabel("Details will be shown here");
        add(detailLabel, BorderLayout.WEST);
    }

    /**
     * Displays the detail panel with given editor
     *
     * @param editor The editor to be shown
     */
    public void showDetailShooterPanel(Editor editor) {
        // Clears the placeholder label, any earlier editor and any tip panel, so only the new
        // editor is in CENTER. The label is not added back later.
        this.removeAll();
        this.add(editor.getComponent(), BorderLayout.CENTER);
        this.setVisible(true);
    }

    /**
     * Hides the detail panel.
     */
    public void hideDetailShooterPanel() {
        this.setVisible(false);
        this.removeAll();
    }
}
