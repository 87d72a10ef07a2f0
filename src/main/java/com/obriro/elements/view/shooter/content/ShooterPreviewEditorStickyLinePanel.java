/*
 * Builds a light-gray banner for the preview area. It holds a tip pane that is given the project
 * and is filled with the preview tool's tip text and actions. The pane fills the banner's center.
 */
package com.obriro.elements.view.shooter.content;

import com.obriro.elements.team.view.TipPaneNewUi;
import com.obriro.elements.view.shooter.PreviewTipTool;
import com.intellij.openapi.project.Project;
import com.intellij.ui.JBColor;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ShooterPreviewEditorStickyLinePanel extends JPanel {

    public ShooterPreviewEditorStickyLinePanel(PreviewTipTool previewTipTool, Project project) {
        setLayout(new BorderLayout());
        this.setBackground(JBColor.LIGHT_GRAY);
        TipPaneNewUi tipToolWindowPanel = new TipPaneNewUi();
        tipToolWindowPanel.setProject(project);
        tipToolWindowPanel.setTip(previewTipTool.getTipText(), previewTipTool.getTipActions());
        this.add(tipToolWindowPanel, BorderLayout.CENTER);
    }
}
