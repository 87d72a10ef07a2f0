/*
 * Dialog that shows the roles-and-elements report for one project, filling its center with a
 * StackRoleReportPanel built from StackService's current stack.
 */
package com.obriro.elements.service.stack.config;

import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.service.stack.view.StackRoleReportPanel;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.Dimension;

import javax.swing.JComponent;

import org.jetbrains.annotations.Nullable;

public class StackRoleReportDialog extends DialogWrapper {

    private Project project;

    public StackRoleReportDialog(Project project) {
        super(true);
        // Assigned before init(), because DialogWrapper.init() calls createCenterPanel, which
        // reads this field.
        this.project = project;
        init();
        setTitle("Stack report: roles / elements");
    }

    @Nullable
    @Override
    protected JComponent createCenterPanel() {
        StackRoleReportPanel rrp = new StackRoleReportPanel();
        rrp.setStackRoleReport(StackService.getInstance(project).stack());
        // Fixed preferred size of 600 by 450 pixels sets the dialog's initial content size.
        rrp.setPreferredSize(new Dimension(600, 450));
        return rrp;
    }
}
