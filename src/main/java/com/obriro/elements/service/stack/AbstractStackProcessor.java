/*
 * Turns PSI elements into role-tagged stack entries in one of two ways. markPsiElements works
 * synchronously and writes to the shared stack and counters. ProcessorTaskModel runs fixed-size
 * batches as non-blocking smart-mode read actions, at most two at a time, collecting results and
 * counter deltas without touching shared state. It then builds one StackRoleReport and hands it to
 * StackContent with a PSI modification stamp. Each model belongs to one run generation, and every
 * step checks sc.isCurrentRun and stops quietly once that run is no longer current.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiCodeBlock;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractStackProcessor {
    protected StackContent sc;

    /**
     * Number of elements per batch that subclasses hand to the task model.
     */
    protected static final int BATCH_SIZE = 100;

    /**
     * Upper bound on batches being computed at once; dispatch starts another only while running is
     * below it.
     */
    private static final int MAX_PARALLEL = 2;

    public abstract void doExecute();

    /**
     * Synchronous path. For each valid element it asks every stack element registered for it to
     * produce a roled element. Each hit is added to the shared stack and to the returned set, and
     * the stack element's counter is bumped unless the PSI is a code block. Invalid elements and
     * elements with no registered stack elements are skipped, and cancellation is checked per
     * element and per stack element.
     */
    public Set<RoledPsiElement> markPsiElements(List<PsiElement> l) {
        Set<RoledPsiElement> rpel = new HashSet<>();
        for (PsiElement e : l) {
            ProgressManager.checkCanceled();
            if (!e.isValid()) {
                continue;
            }
            var ses = sc.stackElementsFor(e);
            if (ses == null) {
                continue;
            }
            // Iterates over a copy, so the loop does not run over the collection returned by
            // stackElementsFor and duplicates are dropped.
            var set = new HashSet<>(ses);
            for (StackElement se : set) {
                ProgressManager.checkCanceled();
                RoledPsiElement rpe = safeGetElement(e, se);
                if (rpe != null) {
                    // Code blocks are still added to the stack but never counted.
                    if (!(e instanceof PsiCodeBlock)) {
                        Counting.incrementCounter(se);
                    }
                    sc.stack().add(rpe);
                    rpel.add(rpe);
                }
            }
        }
        return rpel;
    }

    /**
     * Same matching as markPsiElements but without side effects. Results and per-stack-element hit
     * counts are returned instead of being written to the shared stack or counters, so batches can
     * run in parallel read actions and be merged later. Only stack elements implementing Counting
     * are counted; for example, two non-block hits for one such element give it 2.
     */
    private BatchResult computeBatch(List<PsiElement> batch) {
        var rpel = new ArrayList<RoledPsiElement>();
        var counts = new HashMap<StackElement, Integer>();
        for (PsiElement e : batch) {
            ProgressManager.checkCanceled();
            if (!e.isValid()) {
                continue;
            }

            var ses = sc.stackElementsFor(e);
            if (ses == null) {
                continue;
            }

            for (StackElement se : new HashSet<>(ses)) {
                ProgressManager.checkCanceled();
                RoledPsiElement rpe = safeGetElement(e, se);
                if (rpe != null) {
                    rpel.add(rpe);
                    if (!(e instanceof PsiCodeBlock) && se instanceof Counting) {
                        counts.merge(se, 1, Integer::sum);
                    }
                }
            }
        }
        return new BatchResult(rpel, counts);
    }

    /**
     * Any Exception from a stack element's element() becomes null, so a failing matcher skips only
     * that pair. CancellationException is rethrown so that cancellation still stops the run.
     */
    private RoledPsiElement safeGetElement(PsiElement element, StackElement stackElement) {
        try {
            return stackElement.element(element);
        } catch (CancellationException error) {
            throw error;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * An element enters the report only if its psi, its anchor and the psi's containing file are
     * all non-null and still valid, because the PSI may have changed since the batch was computed.
     */
    private boolean isPublishable(RoledPsiElement element) {
        PsiElement psi = element.psi();
        if (psi == null || !psi.isValid()) {
            return false;
        }

        PsiElement anchor = element.anchor();
        if (anchor == null || !anchor.isValid()) {
            return false;
        }

        PsiFile file = psi.getContainingFile();
        return file != null && file.isValid();
    }

    /**
     * Roled elements of one batch plus the hit counts per stack element.
     */
    private record BatchResult(List<RoledPsiElement> elements, Map<StackElement, Integer> counts) {
    }

    /**
     * Result of report assembly; a null report with modification count -1 means an element went
     * stale and the run is handed to retryTransient.
     */
    private record CompletedReport(StackRoleReport report, Map<StackElement, Integer> counts, long modificationCount) {
    }

    /**
     * Schedules the batches of one run. Callers add batches, call finishEnqueuing once, then
     * awaitCompletion. The queue, counters and flags are changed only from synchronized methods,
     * because dispatch is called only from them.
     */
    protected class ProcessorTaskModel {
        /**
         * Read from sc when the model is built, so sc must already be set.
         */
        private final Project project = sc.getProject();

        private final long generation;
        private final ProgressIndicator indicator;
        private final int totalBatches;
        private final Queue<List<PsiElement>> pending = new ArrayDeque<>();
        private final List<BatchResult> completed = new ArrayList<>();
        /**
         * Completed when the report is delivered or processing fails; later completions have no
         * effect.
         */
        private final CompletableFuture<Void> completion = new CompletableFuture<>();

        /**
         * Number of batches submitted whose results have not come back yet.
         */
        private int running;
        /**
         * Number of batches whose results have come back; drives progress and batch numbering.
         */
        private int finished;
        /**
         * Cleared by finishEnqueuing; the report can only be built after that.
         */
        private boolean accepting = true;
        /**
         * Set once report building starts or processing fails, which stops any further dispatch.
         */
        private boolean finalizing;

        protected ProcessorTaskModel(long generation, ProgressIndicator indicator, int totalBatches) {
            this.generation = generation;
            this.indicator = indicator;
            this.totalBatches = totalBatches;
            updateProgress("Analyzing project elements", progressDetails(), false, 0);
        }

        /**
         * Ignores empty batches and batches for a stale run. The batch is copied because
         * ProjectStackProcessor passes subList views of its element list.
         */
        public synchronized void add(List<PsiElement> batch) {
            if (batch.isEmpty() || !sc.isCurrentRun(generation)) {
                return;
            }
            pending.add(List.copyOf(batch));
            dispatch();
        }

        /**
         * Must follow the last add. Until it is called the model never finalizes, so
         * awaitCompletion would wait until the run goes stale or is cancelled.
         */
        public synchronized void finishEnqueuing() {
            accepting = false;
            dispatch();
        }

        /**
         * Polls the future in 100 ms slices so that ProgressManager.checkCanceled runs between
         * waits and cancellation is noticed. It returns early, without an exception, once the run
         * is no longer current.
         */
        public void awaitCompletion() throws ExecutionException, InterruptedException {
            while (!completion.isDone()) {
                ProgressManager.checkCanceled();
                if (!sc.isCurrentRun(generation)) {
                    return;
                }
                try {
                    completion.get(100, TimeUnit.MILLISECONDS);
                } catch (TimeoutException ignored) {
                    // Re-enter ProgressManager while background workers finish.
                }
            }
            completion.get();
            ProgressManager.checkCanceled();
        }

        /**
         * Starts queued batches until two are running. Each batch runs as a non-blocking read
         * action in smart mode that expires when the project is disposed, the run is stale or the
         * indicator is cancelled. Results return on the UI thread to batchFinished, and errors go
         * to processingFailed. Once enqueuing has ended and nothing is running or pending, it sets
         * finalizing and assembles the report, which happens at most once.
         */
        private void dispatch() {
            if (!sc.isCurrentRun(generation) || finalizing) {
                return;
            }

            while (running < MAX_PARALLEL && !pending.isEmpty()) {
                List<PsiElement> batch = pending.remove();
                // Batches are numbered in start order: with 3 finished and 1 running, the next one
                // shown is batch 5.
                int batchNumber = finished + running + 1;
                running++;
                updateProgress(
                        "Analyzing project elements",
                        "Processing batch: " + batchNumber + " / " + totalBatches,
                        false,
                        batchFraction());
                ReadAction.nonBlocking(() -> computeBatch(batch))
                        .inSmartMode(project)
                        .expireWhen(() -> project.isDisposed()
                                || !sc.isCurrentRun(generation)
                                || indicator != null && indicator.isCanceled())
                        .finishOnUiThread(ModalityState.defaultModalityState(), this::batchFinished)
                        .submit(AppExecutorUtil.getAppExecutorService())
                        .onError(this::processingFailed);
            }

            // With zero batches this branch is reached directly from finishEnqueuing, producing an
            // empty report.
            if (!accepting && running == 0 && pending.isEmpty()) {
                finalizing = true;
                assembleReport();
            }
        }

        /**
         * Counts the batch as done even for a stale run. A stale run's result is dropped and
         * dispatch is not resumed.
         */
        private synchronized void batchFinished(BatchResult result) {
            if (completion.isDone()) {
                return;
            }
            running--;
            finished++;
            updateProgress("Analyzing project elements", progressDetails(), false, batchFraction());
            if (!sc.isCurrentRun(generation)) {
                return;
            }
            completed.add(result);
            dispatch();
        }

        /**
         * Merges every completed batch in one smart-mode read action, putting the elements into a
         * fresh StackRoleReport and summing counts per stack element. A single unpublishable
         * element aborts the whole report, and sc.retryTransient(generation) is called instead.
         * The UI callback posts delivery to sc.projectStacked onto the app executor, and
         * completion is signalled in finally whatever the outcome.
         */
        private void assembleReport() {
            updateProgress("Building Elements report", null, false, 0.92);
            ReadAction.nonBlocking(() -> {
                StackRoleReport report = new StackRoleReport();
                Map<StackElement, Integer> counts = new HashMap<>();
                for (BatchResult totalResult : completed) {
                    ProgressManager.checkCanceled();
                    for (RoledPsiElement element : totalResult.elements()) {
                        ProgressManager.checkCanceled();
                        if (!isPublishable(element)) {
                            return new CompletedReport(null, Map.of(), -1);
                        }
                        report.add(element);
                    }
                    totalResult.counts().forEach((stackElement, count) ->
                            counts.merge(stackElement, count, Integer::sum));
                }

                // The stamp is taken in the same read action as the validity checks and passed to
                // projectStacked with the report.
                long modificationCount = PsiModificationTracker.getInstance(project).getModificationCount();
                return new CompletedReport(report, Map.copyOf(counts), modificationCount);
            }).inSmartMode(project)
                    .expireWhen(() -> project.isDisposed()
                            || !sc.isCurrentRun(generation)
                            || indicator != null && indicator.isCanceled())
                    .finishOnUiThread(ModalityState.defaultModalityState(), result ->
                            AppExecutorUtil.getAppExecutorService().execute(() -> {
                        try {
                            if (result.report() == null) {
                                sc.retryTransient(generation);
                                return;
                            }
                            updateProgress("Updating Elements view", null, false, 0.98);
                            sc.projectStacked(result.report(), result.counts(), result.modificationCount(), generation);
                            updateProgress("Elements analysis complete", null, false, 1.0);
                        } catch (RuntimeException error) {
                            processingFailed(error);
                        } finally {
                            completion.complete(null);
                        }
                    }))
                    .submit(AppExecutorUtil.getAppExecutorService())
                    .onError(this::processingFailed);
        }

        /**
         * Reports the first failure for this model to sc and ends the run; calls after completion
         * are ignored. Clearing pending and setting finalizing keeps dispatch from starting more
         * batches or a report.
         */
        private synchronized void processingFailed(Throwable error) {
            if (completion.isDone()) {
                return;
            }
            pending.clear();
            finalizing = true;
            sc.processingError(generation, error);
            completion.complete(null);
        }

        /**
         * Batch work fills 0 to 0.9 of the bar, and report building then uses 0.92, 0.98 and 1.0.
         * For example, 5 of 10 batches finished gives 0.45; with no batches the bar sits at 0.9.
         */
        private double batchFraction() {
            return totalBatches == 0 ? 0.9 : 0.9 * finished / totalBatches;
        }

        private String progressDetails() {
            return totalBatches == 0
                    ? "No project elements to analyze"
                    : "Processed batches: " + finished + " / " + totalBatches;
        }

        /**
         * Skipped when there is no indicator or it is cancelled; the fraction is set only in
         * determinate mode.
         */
        private void updateProgress(String text, String details, boolean indeterminate, double fraction) {
            if (indicator == null || indicator.isCanceled()) {
                return;
            }
            indicator.setIndeterminate(indeterminate);
            indicator.setText(text);
            indicator.setText2(details);
            if (!indeterminate) {
                indicator.setFraction(fraction);
            }
        }
    }
}
