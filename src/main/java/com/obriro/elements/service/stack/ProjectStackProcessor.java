/*
 * Scans the whole project for one run generation. It asks every file processor for include and
 * exclude roots and drops roots nested in other roots. It then walks the included trees
 * depth-first, skipping excluded subtrees and very large files, and collects the PSI elements each
 * accepting processor extracts, each step in a non-blocking read action. The collected list is
 * split into BATCH_SIZE chunks and handed to a ProcessorTaskModel for matching and publishing.
 * Each stage stops quietly once the run is no longer current; cancellation is rethrown and other
 * failures go to sc.processingError.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.service.language.FileProcessor;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.project.IndexNotReadyException;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.SingleRootFileViewProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProjectStackProcessor extends AbstractStackProcessor {
    private final long generation;

    /**
     * May be null, in which case all progress updates are skipped.
     */
    private final ProgressIndicator indicator;

    /**
     * System.nanoTime of the last file-name progress update, where 0 means there has been none
     * yet.
     */
    private long lastFileProgressUpdate;

    public ProjectStackProcessor(StackContent sc, long generation, ProgressIndicator indicator) {
        this.sc = sc;
        this.generation = generation;
        this.indicator = indicator;
    }


    @Override
    public synchronized void doExecute() throws IndexNotReadyException {
        if (!sc.isCurrentRun(generation)) {
            return;
        }
        updateProgress("Scanning project files", null, true);
        List<PsiElement> toSyntactic = new ArrayList<>(3000);
        try {
            Set<FileProcessor> processors = sc.processors();
            PsiManager manager = PsiManager.getInstance(sc.project);
            List<VirtualFile> included = included(processors);
            List<VirtualFile> excluded = excluded(processors);
            for (VirtualFile f : included) {
                if (!sc.isCurrentRun(generation)) {
                    return;
                }
                search(toSyntactic, manager, processors, f, excluded);
            }
        } catch (ProcessCanceledException pce) {
            // Cancellation must propagate so the background task ends as cancelled; any other
            // failure is reported for this generation and ends the run.
            throw pce;
        } catch (Exception e) {
            sc.processingError(generation, e);
            return;
        }
        if (!sc.isCurrentRun(generation)) {
            return;
        }

        // Ceiling division: 250 elements with BATCH_SIZE 100 give 3 batches of 100, 100 and 50,
        // and an empty list gives 0.
        int batchCount = (toSyntactic.size() + BATCH_SIZE - 1) / BATCH_SIZE;
        AbstractStackProcessor.ProcessorTaskModel ptm =
                new AbstractStackProcessor.ProcessorTaskModel(generation, indicator, batchCount);
        try {
            for (int from = 0; from < toSyntactic.size(); from += BATCH_SIZE) {
                // Each subList view passed here is copied by the model.
                ptm.add(toSyntactic.subList(from, Math.min(from + BATCH_SIZE, toSyntactic.size())));
            }
            // Signal that no more batches will be supplied.
            ptm.finishEnqueuing();
            // Blocks this background thread until the report is delivered, processing fails or the
            // run goes stale.
            ptm.awaitCompletion();
        } catch (ProcessCanceledException pce) {
            throw pce;
        } catch (Exception e) {
            sc.processingError(generation, e);
        }
    }


    /**
     * Collects include roots from every non-null processor, each fetched in a non-blocking read
     * action that expires with the run. Duplicates are dropped by canonical path, and roots nested
     * inside others are removed so that no directory is walked twice.
     */
    private List<VirtualFile> included(Set<FileProcessor> ps) {
        List<VirtualFile> fl = new ArrayList<>();
        ps.forEach(p -> {
            System.out.println("processor " + p.getClass());
        });
        ps.forEach(p -> {
            if (p != null) {
                List<VirtualFile> roots = ReadAction.nonBlocking(() -> p.include(sc.project))
                        .expireWhen(() -> !sc.isCurrentRun(generation))
                        .executeSynchronously();
                roots.forEach(f -> {
                    if (!contains(fl, f)) {
                        fl.add(f);
                    }
                });
            }
        });
        fl.forEach(f -> System.out.println("included " + f.getCanonicalPath()));
        List<VirtualFile> normalized = normalizeRoots(fl);
        normalized.forEach(f -> System.out.println("filtered " + f.getCanonicalPath()));
        return normalized;
    }

    /**
     * Same collection, de-duplication and nesting removal as included, applied to exclude roots.
     */
    private List<VirtualFile> excluded(Set<FileProcessor> ps) {
        List<VirtualFile> fl = new ArrayList<>();
        ps.forEach(p -> {
            if (p != null) {
                List<VirtualFile> roots = ReadAction.nonBlocking(() -> p.exclude(sc.project))
                        .expireWhen(() -> !sc.isCurrentRun(generation))
                        .executeSynchronously();
                roots.forEach(f -> {
                    if (!contains(fl, f)) {
                        fl.add(f);
                    }
                });
            }
        });
        fl.forEach(f -> System.out.println("excluded " + f.getCanonicalPath()));
        List<VirtualFile> normalized = normalizeRoots(fl);
        normalized.forEach(f -> System.out.println("filtered " + f.getCanonicalPath()));
        return normalized;
    }

    /**
     * Repeats passes until no root contains another. Each pass finds the first root with nested
     * entries, removes them and restarts, since the list changed during iteration. For example,
     * /a, /a/b and /ab become /a and /ab.
     */
    private List<VirtualFile> normalizeRoots(List<VirtualFile> files) {
        return ReadAction.nonBlocking(() -> {
                    List<VirtualFile> roots = new ArrayList<>(files);
                    boolean found = true;
                    while (found) {
                        ProgressManager.checkCanceled();
                        found = false;
                        for (VirtualFile root : roots) {
                            List<VirtualFile> nested = subs(roots, root);
                            if (!nested.isEmpty()) {
                                roots.removeAll(nested);
                                found = true;
                                break;
                            }
                        }
                    }
                    return roots;
                })
                .expireWhen(() -> !sc.isCurrentRun(generation))
                .executeSynchronously();
    }


    /**
     * Compares by canonical path, not by object identity.
     */
    private boolean contains(List<VirtualFile> fl, VirtualFile f) {
        for (VirtualFile cf : fl) {
            if (cf.getCanonicalPath().equals(f.getCanonicalPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the entries, other than f itself by identity, that lie strictly under f's path. /a/b
     * counts as under /a, but /ab does not, because the character after the prefix must be a
     * separator unless f's path already ends with one.
     */
    private List<VirtualFile> subs(List<VirtualFile> fl, VirtualFile f) {
        List<VirtualFile> subs = new ArrayList<>();
        for (VirtualFile cf : fl) {
            if (cf != f) {
                String cfp = cf.getCanonicalPath(), fp = f.getCanonicalPath();
                // nested only when the path continues past a separator
                if (cfp.startsWith(fp) && cfp.length() > fp.length()
                        && (fp.endsWith("/") || cfp.charAt(fp.length()) == '/')) {
                    subs.add(cf);
                }
            }
        }
        return subs;
    }

    /**
     * Walks depth-first from f, and a path strictly below an excluded root is skipped along with
     * its whole subtree. A root exactly equal to an excluded root is not skipped itself, but each
     * of its children is, so nothing under it is collected.
     */
    private void search(List<PsiElement> l, PsiManager m, Set<FileProcessor> ps, VirtualFile f, List<VirtualFile> el)
            throws IndexNotReadyException {
        ProgressManager.checkCanceled();
        if (!sc.isCurrentRun(generation)) {
            return;
        }
        String fp = f.getCanonicalPath();
        // skip excludes
        for (VirtualFile e : el) {
            String ep = e.getCanonicalPath();
            if (fp.startsWith(ep) && fp.length() > ep.length()
                    && (ep.endsWith("/") || fp.charAt(ep.length()) == '/')) {
                return;
            }
        }
        if (f.isDirectory()) {
            // process all subfiles
            List.of(f.getChildren()).forEach(cf -> search(l, m, ps, cf, el));
        } else if (SingleRootFileViewProvider.isTooLargeForIntelligence(f)) {
            // skip large file
            System.out.println("TO LARGE: " + f.getName());
        } else {
            // process file
            process(l, m, ps, f);
        }
    }

    /**
     * Asks each non-null processor, inside a smart-mode non-blocking read action, for the elements
     * of f if it accepts the file, and appends them all to l.
     */
    private void process(List<PsiElement> l, PsiManager m, Set<FileProcessor> ps, VirtualFile f) throws IndexNotReadyException {
        updateFileProgress(f);
        ps.forEach(p -> {
            ProgressManager.checkCanceled();
            if (p != null && sc.isCurrentRun(generation)) {
                var elements = ReadAction.nonBlocking(() -> {
                            if (p.accept(f)) {
                                return p.elements(f, m);
                            }
                            return List.<PsiElement>of();
                        })
                        .inSmartMode(sc.getProject())
                        .expireWhen(() -> !sc.isCurrentRun(generation))
                        .executeSynchronously();
                l.addAll(elements);
            }
        });
    }

    /**
     * Shows the current file as secondary text at most once per 100 ms (100_000_000 ns), and
     * always for the first file.
     */
    private void updateFileProgress(VirtualFile file) {
        if (indicator == null || indicator.isCanceled()) {
            return;
        }
        long now = System.nanoTime();
        if (lastFileProgressUpdate == 0 || now - lastFileProgressUpdate >= 100_000_000L) {
            lastFileProgressUpdate = now;
            indicator.setText2(file.getPresentableUrl());
        }
    }


    /**
     * Unlike the task model's version, this one does not check for cancellation and never sets a
     * fraction.
     */
    private void updateProgress(String text, String details, boolean indeterminate) {
        if (indicator == null) {
            return;
        }
        indicator.setIndeterminate(indeterminate);
        indicator.setText(text);
        indicator.setText2(details);
    }

}
