/*
 * Links stack results to the view. A full stack report is handed, on the UI thread, to every
 * StackViewNode before the view is marked ready. Element-level change notices go to dataChanged
 * and then refresh. initLater must run before either stacked method, because both read the content
 * it stores.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;

import java.util.Set;

public class ViewStackConsumer implements InitableLater, StackConsumer {
    private ViewContent mc;
    private Project project;

    @Override
    public void initLater(Project newProject) {
        project = newProject;
        mc = (ViewContent) ViewService.getInstance(newProject).getContent();
    }

    @Override
    public void stacked(StackRoleReport report) {
        Project currentProject = project;
        // Skips reports that come before initLater or after the project has closed.
        if (currentProject == null || currentProject.isDisposed()) return;
        ApplicationManager.getApplication().invokeLater(() -> {
            // The project can be disposed between scheduling and running, so the check is repeated
            // inside the runnable.
            if (currentProject.isDisposed()) return;
            StackService stackService = StackService.getInstance(currentProject);
            // ignore reports that have been superseded in the meantime
            if (stackService == null || stackService.stack() != report) return;
            mc.getAllNodes().forEach(mi -> {
                if (mi instanceof StackViewNode node) node.setReport(report);
            });
            // The first report refreshes the main panels; later reports reset them (see
            // ViewContent.setReady).
            mc.setReady();
        }, ModalityState.defaultModalityState());
    }

    @Override
    public void stacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated, Set<RoledPsiElement> inserted) {
        // Only the updated set is passed on; the removed and inserted sets are not read here.
        mc.dataChanged(updated);
        mc.refresh();
    }
}
