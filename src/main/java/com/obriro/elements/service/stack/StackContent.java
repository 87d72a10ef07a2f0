/*
 * Holds the project's stack elements, collectors and consumers, runs whole-project scans and
 * publishes their result as a StackRoleReport. Each start bumps a generation number and passes it
 * as the run token. Every callback that takes a run (interrupted, retryTransient, failed,
 * processingError, projectStacked) does nothing unless isCurrentRun still matches it, so a
 * superseded scan can never publish or change status. After the first successful publish, a PSI
 * tree listener is registered. Its file plans go through applyFileUpdate, which only applies plans
 * built against the report that is current at that moment.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.count.Counting;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.InitableLater;
import com.obriro.elements.service.ServiceContent;
import com.obriro.elements.service.language.FileProcessor;
import com.obriro.elements.service.language.LanguageService;
import com.obriro.elements.service.stack.config.StackConfigHolder;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.project.DumbService;
import com.intellij.openapi.project.IndexNotReadyException;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Store all config and stack beans
 */
public class StackContent implements ServiceContent, Disposable {
    private static final Logger LOG = Logger.getInstance(StackContent.class);
    /**
     * Retry budget per stackProject call: with automaticRetries at 0 and 1 a retry is scheduled,
     * and at 2 the status becomes FAILED. The budget is reset by stackProject and after a
     * successful publish.
     */
    private static final int MAX_AUTOMATIC_RETRIES = 2;
    private static final long RETRY_DELAY_MS = 300L;

    protected Project project;
    protected StackConfigHolder configHolder;
    /**
     * Replaced as a whole in projectStacked, never rebuilt in place; applyFileUpdate and consumer
     * delivery compare identity against it to detect a newer publish.
     */
    protected volatile StackRoleReport report;
    protected Set<StackConsumer> consumers = new HashSet<>();
    protected Set<StackElement> elements = new HashSet<>();
    /**
     * PSI class to enabled elements, rebuilt as a fresh map on each start and handed to
     * collectors.
     */
    protected Map<Class<? extends PsiElement>, Set<StackElement>> active;
    protected List<StackCollector> collectors = new ArrayList<>();
    protected volatile StackStatus status = StackStatus.WAIT;
    /**
     * Run token, written only under the lock; a callback carrying an older value is ignored.
     */
    private volatile long generation;
    /**
     * Guarded by this object's lock; every access happens in synchronized code.
     */
    private int automaticRetries;

    /**
     * Null until the first publish, and again after stopListen or dispose; the next publish then
     * registers a new listener.
     */
    private StackChangeListener changes;

    public StackContent(Project project) {
        this.project = project;
        configHolder = new StackConfigHolder();
        report = new StackRoleReport();
    }

    /**
     * A user-started scan resets the retry budget, unlike the scheduled restarts in
     * retryTransient.
     */
    public synchronized void stackProject() {
        if (project.isDisposed()) return;
        automaticRetries = 0;
        startProjectStack();
    }

    /**
     * Callers hold the lock. If the project is in dumb mode, the action is deferred until indexing
     * ends, and it is dropped if another start, a status change or disposal happened meanwhile.
     */
    private void startProjectStack() {
        // The class-to-element index is rebuilt on every run, so it follows the elements' settings.
        updateActiveElements();
        long run = ++generation;
        status = StackStatus.PROCESSING;
        DumbService.getInstance(project).runWhenSmart(() -> {
            if (isCurrentRun(run)) {
                new ProjectStackAction(this, run).execute(project,"Stack investigation");
            }
        });
    }

    /**
     * Example: run 3 is pending and stackProject is called again, so generation becomes 4; any
     * callback for run 3 now gets false.
     */
    protected boolean isCurrentRun(long run) {
        return !project.isDisposed() && status == StackStatus.PROCESSING && generation == run;
    }

    public void stopListen() {
        if (changes != null) {
            PsiManager.getInstance(project).removePsiTreeChangeListener(changes);
            changes = null;
        }
    }

    /**
     * Toggles the listener's flag without unregistering it; does nothing before the first publish.
     */
    public void listen(boolean listen) {
        if (changes != null) {
            changes.listen = listen;
        }
    }

    public Set<FileProcessor> processors() {
        return LanguageService.getInstance(project).getAvailableFileProcessors();
    }

    public StackConfigHolder getConfigHolder() {
        return configHolder;
    }

    /**
     * Newly added elements enter the active index only at the next start. The same set is returned
     * so StackService can load its settings.
     */
    public Set<StackElement> addStackElementProvider(StackElementProvider sep) {
        Set<StackElement> ses = sep.getElements();
        ses.forEach(se -> {
            se.setProject(project);
        });
        elements.addAll(ses);
        return ses;
    }

    public Set<StackElement> getStackElements() {
        return elements;
    }

    public Project getProject() {
        return project;
    }

    public void addSourceConsumer(StackConsumer stackSourceConsumer) {
        consumers.add(stackSourceConsumer);
    }

    public void addStackCollector(StackCollector collector) {
        collectors.add(collector);
        // Sorted by descending priority, for example 1, 5, 3 becomes 5, 3, 1. List.sort is stable,
        // so equal priorities keep insertion order.
        collectors.sort((o1, o2) -> -1 * Integer.compare(o1.priority(), o2.priority()));
    }

    /**
     * The first collector, in priority order, that declares a class the element is an instance of
     * handles it, using the current active index. Returns null when no collector matches. The
     * shared lock keeps this from running during a rebuild.
     */
    public synchronized Set<StackElement> stackElementsFor(PsiElement psiElement) {
        for (StackCollector es : collectors) {
            for (Class<PsiElement> pc : es.stack()) {
                if (pc.isInstance(psiElement)) {
                    return es.collect(psiElement, active);
                }
            }
        }
        return null;
    }

    /**
     * Only elements with checkElement true are indexed, under their filterClass set or, if that is
     * empty, under markingClass alone. An element filtering {A, B} is found under A and B but not
     * under its marking class.
     */
    private void updateActiveElements() {
        // Assigns a new map instead of clearing the old one, so a collector still holding the
        // previous index is unaffected.
        active = new ConcurrentHashMap<>();
        elements.forEach(se -> {
            if (se.checkElement()) {
                Set<Class<? extends PsiElement>> all = new HashSet<>();
                all.addAll(se.filterClass());
                if (all.isEmpty()) {
                    all.add(se.markingClass());
                }
                all.forEach(pc -> {
                    Set<StackElement> ss = active.computeIfAbsent(pc, k -> new HashSet<>());
                    ss.add(se);
                });
            }
        });
    }

    public StackRoleReport stack() {
        return report;
    }

    public StackStatus status() {
        return status;
    }

    /**
     * Cancellation returns to WAIT rather than FAILED, so a later stackProject starts normally.
     */
    protected synchronized void interrupted(long run) {
        if (isCurrentRun(run)) {
            status = StackStatus.WAIT;
        }
    }

    protected synchronized void retryTransient(long run) {
        if (!isCurrentRun(run)) return;
        if (automaticRetries >= MAX_AUTOMATIC_RETRIES) {
            status = StackStatus.FAILED;
            LOG.warn("Project stacking stopped after " + automaticRetries + " automatic retries");
            return;
        }
        automaticRetries++;
        // WAIT makes isCurrentRun false for this run at once. The delayed task restarts only if
        // status is still WAIT and no newer start raised generation in the meantime.
        status = StackStatus.WAIT;
        AppExecutorUtil.getAppScheduledExecutorService().schedule(
                () -> {
                    synchronized (this) {
                        if (!project.isDisposed() && status == StackStatus.WAIT &&
                                generation == run) {
                            startProjectStack();
                        }
                    }
                },
                RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    protected synchronized void failed(long run, Throwable error) {
        if (isCurrentRun(run)) {
            status = StackStatus.FAILED;
            LOG.warn("Project stacking failed", error);
        }
    }

    /**
     * Cancellation leads to WAIT, an index not ready during dumb mode to a delayed retry, and
     * anything else to FAILED.
     */
    protected void processingError(long run, Throwable error) {
        if (error instanceof ProcessCanceledException || error instanceof CancellationException) {
            interrupted(run);
        } else if (error instanceof IndexNotReadyException) {
            retryTransient(run);
        } else {
            failed(run, error);
        }
    }

    /**
     * Returns false and drops the plan unless a scan is DONE and the plan was built against the
     * current report. Locks are taken in the order this, then report, matching the report's own
     * synchronized methods.
     */
    protected boolean applyFileUpdate(StackChangeListener.FileUpdatePlan plan) {
        synchronized (this) {
            if (project.isDisposed() || status != StackStatus.DONE ||
                    report != plan.sourceReport()) {
                return false;
            }
            synchronized (report) {
                plan.removed().forEach(element -> report.remove(plan.file(), element));
                plan.inserted().forEach(report::add);
                plan.countDeltas().forEach((rule, delta) -> {
                    // Counts never go below zero: a count of 2 with a delta of -3 is stored as 0.
                    int value = Math.max(0, Counting.getCountingResult(rule) + delta);
                    Counting.setCountingResult(rule, value);
                });
            }
            return true;
        }
    }

    /**
     * Consumers are copied under the lock so additions during delivery do not disturb iteration,
     * and callbacks run without holding it.
     */
    protected void fileStacked(Set<RoledPsiElement> removed, Set<RoledPsiElement> updated,
                               Set<RoledPsiElement> inserted) {
        Set<StackConsumer> consumerSnapshot;
        synchronized (this) {
            consumerSnapshot = new HashSet<>(consumers);
        }
        consumerSnapshot.forEach(sc -> {
            if (sc instanceof InitableLater) {
                ((InitableLater) sc).initLater(project);
            }
            sc.stacked(removed, updated, inserted);
        });
    }

    /**
     * Publishes only when the run is current and the PSI modification count equals the one
     * captured for the scan. The check and the swap happen inside one read action, so no write can
     * come between them.
     */
    protected void projectStacked(StackRoleReport candidate,
                                  Map<StackElement, Integer> counts,
                                  long modificationCount,
                                  long run) {
        boolean published;
        try {
            published = ReadAction.compute(() -> {
                // Example: the scan captured 100 and an edit raised it to 101, so nothing is
                // published and a delayed retry follows.
                if (!isCurrentRun(run) || PsiModificationTracker.getInstance(project).getModificationCount() !=
                        modificationCount) {
                    return false;
                }
                synchronized (this) {
                    if (!isCurrentRun(run)) return false;
                    // All counts are reset first, so elements absent from counts end at their
                    // reset value.
                    Counting.resetCounting(elements);
                    counts.forEach((rule, count) -> {
                        Counting.setCountingResult(rule, count);
                    });
                    if (changes == null) {
                        changes = new StackChangeListener(this);
                        // This object is the parent disposable, so the listener is tied to its
                        // lifetime.
                        PsiManager.getInstance(project).addPsiTreeChangeListener(changes, this);
                    }
                    report = candidate;
                    status = StackStatus.DONE;
                    automaticRetries = 0;
                    return true;
                }
            });
        } catch (RuntimeException error) {
            // Errors thrown inside the read action are classified the same way as scan errors.
            processingError(run, error);
            return;
        }
        if (!published) {
            // A stale modification count is handled as transient. A run superseded in the meantime
            // also reaches this point, but retryTransient returns at once for it.
            retryTransient(run);
            return;
        }
        consumers.forEach(consumer ->
                ReadAction.run(() -> {
                    // Each consumer gets its own read action and is skipped once a newer report
                    // replaced this one.
                    if (project.isDisposed() || report != candidate) return;
                    if (consumer instanceof InitableLater) {
                        ((InitableLater) consumer).initLater(project);
                    }
                    consumer.stacked(candidate);
                }));
    }

    @Override
    public void dispose() {
        if (changes != null) {
            PsiManager.getInstance(project).removePsiTreeChangeListener(changes);
            changes = null;
        }
    }
}
