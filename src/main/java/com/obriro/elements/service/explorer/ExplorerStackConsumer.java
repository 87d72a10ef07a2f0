/*
 * Passes stack role reports on to the explorer elements that take them.
 */
package com.obriro.elements.service.explorer;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.project.Project;

import java.util.Set;

public class ExplorerStackConsumer implements InitableLater, StackConsumer {

    private ExplorerContent mc;

    @Override
    public void initLater(Project project) {
        // initLater must run before stacked, since mc stays null until then.
        mc = ExplorerService.getInstance(project).getContent();
    }

    @Override
    public void stacked(StackRoleReport report) {
        mc.explorers().forEach(mi -> {
            // Only elements that implement StackExplorerElement receive the report; others are
            // skipped.
            if (mi instanceof StackExplorerElement el) {
                el.setReport(report);
            }
        });
    }

    @Override
    public void stacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated, Set<RoledPsiElement> inserted) {

    }
}
