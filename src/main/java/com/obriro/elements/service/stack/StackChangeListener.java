/*
 * Keeps a finished stack report in step with PSI edits. The before and after tree events run each
 * changed element through the language element filter and sort it into pending added or removed
 * sets, either as an anchor or as a normal element without one. A file-level childrenChanged event
 * flushes those sets. The flush copies them, numbers the update for its file, and runs a
 * non-blocking read action that turns them into a FileUpdatePlan: removed, updated and inserted
 * roled elements plus per-stack count changes. On the UI thread, publish applies the plan only if
 * it is still the newest one for that file, the stack report is unchanged and the file was not
 * edited since; it then notifies content and restarts analysis of the selected editor's file.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.language.LanguageService;
import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiCodeBlock;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiTreeChangeEvent;
import com.intellij.psi.PsiTreeChangeListener;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public class StackChangeListener implements PsiTreeChangeListener {

    private static final Logger LOG = Logger.getInstance(StackChangeListener.class);

    /**
     * Result of one background pass, handed to publish. applicable false marks a result that must
     * be dropped, and fileRemoval skips the modification-stamp check.
     */
    record FileUpdatePlan(PsiFile file, Object fileKey, StackRoleReport sourceReport, long sequence,
                          long modificationStamp, boolean applicable, boolean fileRemoval,
                          Set<RoledPsiElement> removed, Set<RoledPsiElement> updated,
                          Set<RoledPsiElement> inserted, Map<StackElement, Integer> countDeltas) {
        /**
         * Replaces the collections with unmodifiable copies before the plan crosses from the
         * background thread to the UI thread; Set.copyOf and Map.copyOf throw on null elements,
         * keys or values.
         */
        FileUpdatePlan {
            removed = Set.copyOf(removed);
            updated = Set.copyOf(updated);
            inserted = Set.copyOf(inserted);
            countDeltas = Map.copyOf(countDeltas);
        }

        static FileUpdatePlan update(PsiFile file, Object fileKey, StackRoleReport sourceReport, long sequence,
                                     long modificationStamp, Set<RoledPsiElement> removed,
                                     Set<RoledPsiElement> updated, Set<RoledPsiElement> inserted,
                                     Map<StackElement, Integer> countDeltas) {
            return new FileUpdatePlan(file, fileKey, sourceReport, sequence, modificationStamp, true, false,
                    removed, updated, inserted, countDeltas);
        }

        static FileUpdatePlan removal(PsiFile file, Object fileKey, StackRoleReport sourceReport, long sequence,
                                      Set<RoledPsiElement> removed, Map<StackElement, Integer> countDeltas) {
            // The stamp is -1 because publish never checks it for file removals.
            return new FileUpdatePlan(file, fileKey, sourceReport, sequence, -1L, true, true,
                    removed, Set.of(), Set.of(), countDeltas);
        }

        /**
         * applicable is false, so publish drops this plan without touching content.
         */
        static FileUpdatePlan stale(PsiFile file, Object fileKey, StackRoleReport sourceReport, long sequence) {
            return new FileUpdatePlan(file, fileKey, sourceReport, sequence, -1L, false, false,
                    Set.of(), Set.of(), Set.of(), Map.of());
        }
    }

    /**
     * When false, update discards everything collected so far instead of flushing it.
     */
    protected boolean listen = true;

    private StackContent content;

    /**
     * Filter cached from the first element seen in the current batch and reset to null after each
     * flush, so the next batch picks its own.
     */
    private ElementFilter filter;

    /**
     * Pending changes of the current batch, split into anchors and normal elements that had no
     * anchor when recorded; update copies and empties them.
     */
    private final Set<PsiElement> addedAnchors = new HashSet<>();
    private final Set<PsiElement> addedNormals = new HashSet<>();
    private final Set<PsiElement> removedAnchors = new HashSet<>();
    private final Set<PsiElement> removedNormals = new HashSet<>();

    // Latest scheduled update sequence per file; older background results are discarded
    private final Map<Object, Long> latestFileUpdates = new ConcurrentHashMap<>();
    /**
     * One counter for all files, so each scheduled update gets a distinct, increasing number.
     */
    private final AtomicLong updateSequence = new AtomicLong();

    public StackChangeListener(StackContent content) {
        this.content = content;
    }

    @Override
    public void beforeChildAddition(@NotNull PsiTreeChangeEvent e) {
        PsiElement pe = e.getChild();
        // Files are skipped here because an added file is handled once, in childAdded.
        if (pe == null || ignore(pe) || pe instanceof PsiFile) return;
        trialAdded(pe);
    }

    @Override
    public void beforeChildRemoval(@NotNull PsiTreeChangeEvent e) {
        PsiElement pe = e.getChild();
        if (pe == null || ignore(pe)) return;
        // A removed file is handled at once, before its PSI is gone, by reading its roles from the
        // report.
        if (pe instanceof PsiFile f) {
            remove(f);
        } else {
            trialRemoved(pe);
        }
    }

    @Override
    public void beforeChildReplacement(@NotNull PsiTreeChangeEvent e) {
        PsiElement pe = e.getOldChild();
        if (pe == null || ignore(pe)) return;
        // A replacement is recorded as removal of the old child here and as addition of the new
        // child in childReplaced.
        trialRemoved(pe);
    }

    @Override
    public void beforeChildMovement(@NotNull PsiTreeChangeEvent e) {
    }

    @Override
    public void beforeChildrenChange(@NotNull PsiTreeChangeEvent e) {
    }

    @Override
    public void beforePropertyChange(@NotNull PsiTreeChangeEvent e) {
    }

    @Override
    public void childAdded(@NotNull PsiTreeChangeEvent e) {
        PsiElement pe = e.getChild();
        if (pe == null || ignore(pe)) return;
        if (pe instanceof PsiFile f) {
            add(f);
        } else {
            trialAdded(pe);
        }
    }

    @Override
    public void childRemoved(@NotNull PsiTreeChangeEvent e) {
        PsiElement pe = e.getChild();
        // Files are skipped because their removal was already handled in beforeChildRemoval.
        if (pe == null || ignore(pe) || pe instanceof PsiFile) return;
        trialRemoved(pe);
    }

    @Override
    public void childReplaced(@NotNull PsiTreeChangeEvent e) {
        PsiElement pe = e.getNewChild();
        if (pe == null || ignore(pe)) return;
        trialAdded(pe);
    }

    @Override
    public void childrenChanged(@NotNull PsiTreeChangeEvent e) {
        // A file-level change event closes a batch of edits; flush collected changes
        if (e.getParent().equals(e.getFile()) && e.getChild() == null && e.getNewChild() == null) {
            update(e.getFile());
        }
    }

    @Override
    public void childMoved(@NotNull PsiTreeChangeEvent e) {
    }

    @Override
    public void propertyChanged(@NotNull PsiTreeChangeEvent e) {
    }


    /**
     * Records the element's anchor if it has one, otherwise its normal form. The stack elements
     * that accepting processors report for it are also queued as added anchors.
     */
    private void trialAdded(PsiElement pe) {
        PsiElement normalElement = normal(pe);
        if (normalElement == null) return;
        PsiElement anchorElement = anchor(normalElement);
        if (anchorElement != null) {
            addedAnchors.add(anchorElement);
            addPsiElementChild(anchorElement);
        } else {
            addedNormals.add(normalElement);
            addPsiElementChild(normalElement);
        }
    }

    /**
     * Same split as trialAdded, but without the processor lookup.
     */
    private void trialRemoved(PsiElement pe) {
        PsiElement normalElement = normal(pe);
        if (normalElement == null) return;
        PsiElement anchorElement = anchor(normalElement);
        if (anchorElement != null) {
            removedAnchors.add(anchorElement);
        } else {
            removedNormals.add(normalElement);
        }
    }

    /**
     * Adds the anchor of each normal element that has one by now, choosing a filter per element
     * instead of using the cached one, and checks for cancellation between elements.
     */
    private void anchoring(Set<PsiElement> normals, Set<PsiElement> anchors) {
        normals.forEach(normal -> {
            ProgressManager.checkCanceled();
            ElementFilter elementFilter = filter(normal);
            PsiElement anchorElement = elementFilter == null ? null : elementFilter.anchor(normal);
            if (anchorElement != null) {
                anchors.add(anchorElement);
            }
        });

    }

    /**
     * Lazily picks the filter from this element if none is cached; returns null when no language
     * accepts the element's file.
     */
    private PsiElement normal(PsiElement e) {
        if (filter == null)
            filter = filter(e);
        return filter != null ? filter.normal(e) : null;
    }

    private PsiElement anchor(PsiElement e) {
        if (filter == null)
            filter = filter(e);
        return filter != null ? filter.anchor(e) : null;
    }

    private boolean ignore(PsiElement e) {
        if (filter == null) {
            filter = filter(e);
        }
        return filter != null && filter.ignore(e);
    }

    /**
     * Returns the element filter of the first facade, in set iteration order, whose file processor
     * accepts the element's virtual file. Invalid, parentless or fileless elements, and files
     * without a virtual file, give null.
     */
    private ElementFilter filter(PsiElement e) {
        if (!e.isValid() || e.getParent() == null || e.getContainingFile() == null) {
            return null;
        }
        Set<AbstractLanguageFacade> facades = LanguageService.getInstance(content.getProject()).getAllLanguages();
        VirtualFile vf = e.getContainingFile().getVirtualFile();
        if (vf != null) {
            for (var facade : facades) {
                if (facade.fileProcessor().accept(vf)) return facade.elementFilter();
            }
        }
        return null;
    }

    /**
     * Flushes the batch into a background pass for file f; synchronized so that two flushes cannot
     * interleave their copy-and-clear steps.
     */
    private synchronized void update(PsiFile f) {
        if (f == null) return;
        if (!listen) {
            addedAnchors.clear();
            addedNormals.clear();
            removedAnchors.clear();
            removedNormals.clear();
            filter = null;
        }
        // Before the stack is DONE, the pending sets are kept, and a later event flushes them.
        if (content.status != StackStatus.DONE) return;

        if (removedAnchors.isEmpty() && removedNormals.isEmpty() && addedAnchors.isEmpty() && addedNormals.isEmpty()) {
            filter = null;
            return;
        }

        // The pass runs later while new events keep filling the fields, so it works on copies
        // taken before the clear.
        Set<PsiElement> aa = new HashSet<>(addedAnchors);
        Set<PsiElement> an = new HashSet<>(addedNormals);
        Set<PsiElement> ra = new HashSet<>(removedAnchors);
        Set<PsiElement> rn = new HashSet<>(removedNormals);
        addedAnchors.clear();
        addedNormals.clear();
        removedAnchors.clear();
        removedNormals.clear();
        filter = null;

        StackRoleReport sourceReport = content.stack();
        Object fileKey = fileKey(f);
        // Registering a new sequence makes any earlier pass for this file fail isCurrent and
        // expire.
        long sequence = registerUpdate(fileKey);
        // Waits for smart mode, expires once superseded, merges with pending requests for the same
        // file key, and hands its plan to publish on the UI thread; cancellations are not logged.
        ReadAction.nonBlocking(() -> processUpdate(f, fileKey, sourceReport, sequence, aa, an, ra, rn))
                .inSmartMode(content.getProject())
                .expireWhen(() -> !isCurrent(fileKey, sequence, sourceReport))
                .coalesceBy(this, fileKey)
                .finishOnUiThread(ModalityState.defaultModalityState(), this::publish)
                .submit(AppExecutorUtil.getAppExecutorService())
                .onError(error -> logFailure("Failed to update stack for " + f.getName(), error));
    }

    /**
     * Builds the plan inside a read action without changing content; isCurrent is checked at the
     * start and the end, so a superseded pass returns a stale plan.
     */
    private FileUpdatePlan processUpdate(PsiFile f, Object fileKey, StackRoleReport sourceReport, long sequence,
                                         Set<PsiElement> addedAnchorSnapshot, Set<PsiElement> addedNormalSnapshot,
                                         Set<PsiElement> removedAnchorSnapshot, Set<PsiElement> removedNormalSnapshot) {
        if (!f.isValid() || !isCurrent(fileKey, sequence, sourceReport)) {
            return FileUpdatePlan.stale(f, fileKey, sourceReport, sequence);
        }

        Set<PsiElement> addedAnchors = new HashSet<>(addedAnchorSnapshot);
        Set<PsiElement> addedNormals = new HashSet<>(addedNormalSnapshot);
        Set<PsiElement> removedAnchors = new HashSet<>(removedAnchorSnapshot);
        Set<PsiElement> removedNormals = new HashSet<>(removedNormalSnapshot);

        // Normal elements that have an anchor by now are also handled through that anchor.
        anchoring(removedNormals, removedAnchors);
        anchoring(addedNormals, addedAnchors);

        // Anchors already known to the report are re-stacked: drop the old roles first
        synchronized (sourceReport) {
            addedAnchors.forEach(pa -> {
                ProgressManager.checkCanceled();
                if (!sourceReport.getByElementSnapshot(pa).isEmpty() || !sourceReport.getByAnchorSnapshot(pa).isEmpty()) {
                    removedAnchors.add(pa);
                }
            });
        }

        // Each still-valid removed anchor is marked again, so an edited anchor loses its old roles
        // and gets fresh ones. Example: anchor A already in the report goes into removedAnchors as
        // {A}, then back into addedAnchors.
        removedAnchors.forEach(a -> {
            if (a.isValid()) addedAnchors.add(a);
        });

        // Old roles are read from report snapshots under the report's lock, both by element and by
        // anchor.
        Set<RoledPsiElement> removedRoled = new HashSet<>();
        synchronized (sourceReport) {
            removedAnchors.forEach(element -> {
                ProgressManager.checkCanceled();
                removedRoled.addAll(roling(sourceReport, element));
            });
            removedNormals.forEach(element -> {
                ProgressManager.checkCanceled();
                removedRoled.addAll(roling(sourceReport, element));
            });
        }

        // marked holds all fresh roles; updated holds only those whose anchor was also removed,
        // compared by reference, not by equals.
        Set<RoledPsiElement> marked = new HashSet<>();
        Set<RoledPsiElement> updated = new HashSet<>();
        addedAnchors.forEach(anchor -> {
            ProgressManager.checkCanceled();
            Set<RoledPsiElement> replacements = mark(anchor);
            marked.addAll(replacements);
            if (containsIdentity(removedAnchors, anchor)) {
                updated.addAll(replacements);
            }
        });

        // Checked again because marking can take a while, and a newer edit may have been scheduled
        // meanwhile.
        if (!isCurrent(fileKey, sequence, sourceReport)) {
            return FileUpdatePlan.stale(f, fileKey, sourceReport, sequence);
        }
        // Stamp taken now; publish rejects the plan if the file changes before it is applied.
        long modificationStamp = f.getModificationStamp();
        return FileUpdatePlan.update(f, fileKey, sourceReport, sequence, modificationStamp,
                removedRoled, updated, marked, countDeltas(removedRoled, marked));
    }

    /**
     * Asks each stack element registered for the anchor to build its role, iterating over a copy
     * and checking validity again for each one; null results add nothing, and a missing
     * registration or an invalid anchor gives an empty set.
     */
    private Set<RoledPsiElement> mark(PsiElement pe) {
        Set<RoledPsiElement> roled = new HashSet<>();
        var stackElements = content.stackElementsFor(pe);
        if (stackElements == null || !pe.isValid()) return roled;
        new HashSet<>(stackElements).forEach(se -> {
            ProgressManager.checkCanceled();
            if (pe.isValid()) {
                RoledPsiElement result = se.element(pe);
                if (result != null) roled.add(result);
            }
        });
        return roled;
    }

    /**
     * Union of the roles the report holds for e as an element and as an anchor.
     */
    private Set<RoledPsiElement> roling(StackRoleReport sourceReport, PsiElement e) {
        Set<RoledPsiElement> rs = new HashSet<>();
        rs.addAll(sourceReport.getByElementSnapshot(e));
        rs.addAll(sourceReport.getByAnchorSnapshot(e));
        return rs;
    }

    /**
     * Net role count change per stack element: -1 for each removed role and +1 for each inserted
     * one. Code-block roles are not counted, and zero totals are dropped. Example: one removed and
     * two inserted roles of stack S give {S: 1}.
     */
    private Map<StackElement, Integer> countDeltas(Set<RoledPsiElement> removed, Set<RoledPsiElement> inserted) {
        Map<StackElement, Integer> deltas = new HashMap<>();
        removed.forEach(element -> mergeCountDelta(deltas, element, -1));
        inserted.forEach(element -> mergeCountDelta(deltas, element, 1));
        deltas.entrySet().removeIf(entry -> entry.getValue() == 0);
        return deltas;
    }

    private void mergeCountDelta(Map<StackElement, Integer> deltas, RoledPsiElement element, int delta) {
        if (!(element.psi() instanceof PsiCodeBlock)) {
            deltas.merge(element.stack(), delta, Integer::sum);
        }
    }

    /**
     * Reference comparison, unlike Set.contains, which uses equals.
     */
    private boolean containsIdentity(Set<PsiElement> elements, PsiElement expected) {
        for (PsiElement element : elements) {
            if (element == expected) return true;
        }
        return false;
    }

    /**
     * Schedules removal of every role the report holds for the file; it does not wait for smart
     * mode and does not touch the pending sets.
     */
    private void remove(PsiFile f) {
        if (content.status != StackStatus.DONE || f == null) return;
        StackRoleReport sourceReport = content.stack();
        Object fileKey = fileKey(f);
        long sequence = registerUpdate(fileKey);
        ReadAction.nonBlocking(() -> {
                    Set<RoledPsiElement> removed = sourceReport.getByFileSnapshot(f);
                    return FileUpdatePlan.removal(f, fileKey, sourceReport, sequence, removed,
                            countDeltas(removed, Set.of()));
                })
                .expireWhen(() -> !isCurrent(fileKey, sequence, sourceReport))
                .coalesceBy(this, fileKey)
                .finishOnUiThread(ModalityState.defaultModalityState(), this::publish)
                .submit(AppExecutorUtil.getAppExecutorService())
                .onError(error -> logFailure("Failed to remove stack data for " + f.getName(), error));
    }

    /**
     * Queues, as added anchors, the elements that accepting processors list for a newly added
     * file; the next update flushes them.
     */
    private void add(PsiFile f) {
        PsiManager manager = PsiManager.getInstance(content.getProject());
        VirtualFile vf = f.getVirtualFile();
        content.processors().forEach(p -> {
            if (p != null && p.accept(vf)) {
                addedAnchors.addAll(p.elements(vf, manager));
            }
        });
    }

    /**
     * Queues processor-reported elements of pe as added anchors; any exception is printed to
     * stderr and otherwise ignored.
     */
    private void addPsiElementChild(PsiElement pe) {
        if (pe.isValid()) {
            try {
                PsiFile f = pe.getContainingFile();
                VirtualFile vf = f.getVirtualFile();
                content.processors().forEach(p -> {
                    if (p != null && p.accept(vf)) {
                        addedAnchors.addAll(p.elements(pe));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites the file's latest sequence: scheduling 5 and then 7 for the same file leaves 7,
     * so pass 5 is no longer current.
     */
    private long registerUpdate(Object fileKey) {
        long sequence = updateSequence.incrementAndGet();
        latestFileUpdates.put(fileKey, sequence);
        return sequence;
    }

    private void logFailure(String message, Throwable error) {
        if (error instanceof ProcessCanceledException || error instanceof CancellationException) return;
        LOG.warn(message, error);
    }

    /**
     * Keys by virtual file when there is one, otherwise by the PsiFile object.
     */
    private Object fileKey(PsiFile file) {
        VirtualFile virtualFile = file.getVirtualFile();
        return virtualFile == null ? file : virtualFile;
    }

    // True while the project is alive, the stack is unchanged and no newer update for the file was scheduled
    private boolean isCurrent(Object fileKey, long sequence, StackRoleReport sourceReport) {
        return !content.getProject().isDisposed()
                && content.status() == StackStatus.DONE
                && content.stack() == sourceReport
                && Objects.equals(latestFileUpdates.get(fileKey), sequence);
    }

    /**
     * Runs on the UI thread and returns early for stale or superseded plans, for a non-removal
     * whose file became invalid or changed stamp, or when content rejects the plan. The finally
     * removes the file's entry only if it still holds this plan's sequence, so a newer entry
     * survives.
     */
    private void publish(FileUpdatePlan plan) {
        try {
            if (!plan.applicable() || !isCurrent(plan.fileKey(), plan.sequence(), plan.sourceReport())) return;
            if (!plan.fileRemoval()) {
                if (!plan.file().isValid() || plan.file().getModificationStamp() != plan.modificationStamp()) return;
            }
            if (!content.applyFileUpdate(plan)) return;
            // Consumers are notified and analysis restarted only when some role changed.
            if (!plan.removed().isEmpty() || !plan.updated().isEmpty() || !plan.inserted().isEmpty()) {
                content.fileStacked(plan.removed(), plan.updated(), plan.inserted());
                remark();
            }
        } finally {
            latestFileUpdates.remove(plan.fileKey(), plan.sequence());
        }
    }

    /**
     * Restarts daemon analysis for the file in the selected text editor, whichever file the plan
     * concerned.
     */
    private void remark() {
        Editor editor = FileEditorManager.getInstance(content.getProject()).getSelectedTextEditor();
        if (editor != null) {
            PsiFile psiFile = PsiDocumentManager.getInstance(content.getProject()).getPsiFile(editor.getDocument());
            if (psiFile != null) {
                DaemonCodeAnalyzer.getInstance(content.getProject()).restart(psiFile);
            }
        }
    }


}
