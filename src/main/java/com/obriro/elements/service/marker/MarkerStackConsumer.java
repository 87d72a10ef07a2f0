/*
 * Passes stack role reports to the markers that use them and re-highlights the selected editor.
 * initLater must run before stacked, since it captures the project and the marker content. Each
 * report is handled later on the UI thread. There it is dropped if the project was disposed or if
 * the stack service now holds a different report. The three-set variant does nothing.
 */
package com.obriro.elements.service.marker;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.stack.StackConsumer;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiFile;

import java.util.Set;

//when the stack changes, pass the report to all stack markers and re-highlight the selected editor
public class MarkerStackConsumer implements InitableLater, StackConsumer {

    private MarkerContent mc;
    private Project project;

    @Override
    public void initLater(Project project) {
        this.project = project;
        this.mc = MarkerService.getInstance(project).getContent();
    }

    @Override
    public void stacked(StackRoleReport report) {

        // The project is copied into a local for the lambda. A null value means initLater has not
        // run yet.
        Project currentProject = this.project;
        if (currentProject == null || currentProject.isDisposed()) {
            return;
        }

        // The work is queued on the event dispatch thread under the default modality. Several
        // quick stack changes can therefore be queued, and the identity check below lets only the
        // report that is still current take effect.
        ApplicationManager.getApplication().invokeLater(() -> {
            if (currentProject.isDisposed())
                return;
            StackService ss = StackService.getInstance(currentProject);
            // This is a reference check, not equals: any report other than the exact object the
            // service holds now is skipped.
            if (ss == null || ss.stack() != report) {
                //outdated report
                return;
            }
            // Reports are set before the restart so that the rerun highlighting reads the new
            // report.
            mc.getMarkerInfos().forEach(mi -> {
                if (mi instanceof StackMarkerElement)
                    ((StackMarkerElement) mi).setReport(report);
            });
            Editor e = FileEditorManager.getInstance(currentProject).getSelectedTextEditor();
            if (e != null) {
                // The PSI file is looked up inside a read action. A file that is missing or no
                // longer valid gives null, and then no restart is done.
                PsiFile file = ReadAction.compute(() -> {
                    var psiFile = PsiDocumentManager.getInstance(currentProject).getPsiFile(e.getDocument());
                    return psiFile != null && psiFile.isValid() ? psiFile : null;
                });

                if (file != null) {
                    DaemonCodeAnalyzer.getInstance(currentProject).restart(file);
                }
            }
        }, ModalityState.defaultModalityState());
    }

    @Override
    public void stacked(Set<RoledPsiElement> r, Set<RoledPsiElement> u, Set<RoledPsiElement> inserted) {
        //do nothing
    }
}
