/*
 * Background action that runs a whole-project scan for one run generation, with or without a
 * progress indicator. Failures go to content.processingError and cancellation goes to
 * content.interrupted, both tagged with that generation.
 */
package com.obriro.elements.service.stack;

import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.IndexNotReadyException;

public class ProjectStackAction extends AbstractAction {
    private final long generation;

    public ProjectStackAction(StackContent sc, long generation) {
        content = sc;
        this.generation = generation;
    }

    @Override
    public void execute() throws IndexNotReadyException {
        var processor = new ProjectStackProcessor(content, generation, null);
        processor.doExecute();
    }

    @Override
    protected void execute(ProgressIndicator indicator) throws IndexNotReadyException {
        var processor = new ProjectStackProcessor(content, generation, indicator);
        processor.doExecute();
    }

    @Override
    public void onThrow(Throwable error) {
        content.processingError(generation, error);
    }

    @Override
    public void onCancel() {
        content.interrupted(generation);
    }
}
