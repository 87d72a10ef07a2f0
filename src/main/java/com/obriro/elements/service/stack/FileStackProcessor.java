/*
 * Reprocesses a single file. Each file processor that accepts the file extracts elements, and
 * these are matched against the stack. The result is compared with the stack's previous entries
 * for that file, and the removed, updated and inserted sets are reported to sc.fileStacked.
 */
package com.obriro.elements.service.stack;

import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileStackProcessor extends AbstractStackProcessor {
    private final PsiFile file;


    public FileStackProcessor(StackContent sc, PsiFile f) {
        this.sc = sc;
        this.file = f;
    }

    @Override
    public void doExecute() {
        List<PsiElement> newPsi = new ArrayList<>(1000);
        PsiManager manager = PsiManager.getInstance(sc.project);
        sc.processors().forEach(fp -> {
            // Only the processors that accept the file extract from it, as in the project scan.
            if (fp.accept(file.getVirtualFile())) {
                newPsi.addAll(fp.elements(file.getVirtualFile(), manager));
            }
        });
        var oldRoled = sc.stack().getByFile(file);
        // markPsiElements already adds every match to the shared stack and bumps counters, so only
        // removals need handling here.
        var newRoled = markPsiElements(newPsi);
        Set<RoledPsiElement> removed = new HashSet<>();
        Set<RoledPsiElement> updated = new HashSet<>();
        Set<RoledPsiElement> inserted = new HashSet<>();
        // For example, old {A, B} and new {B, C} give removed {A}, updated {B} and inserted {C}.
        if (oldRoled != null) {
            oldRoled.forEach(rpe -> {
                if (!newRoled.contains(rpe)) {
                    removed.add(rpe);
                }
            });
        }
        if (newRoled != null) {
            newRoled.forEach(rpe -> {
                if (oldRoled != null && oldRoled.contains(rpe)) {
                    updated.add(rpe);
                } else {
                    inserted.add(rpe);
                }
            });
        }
        // Stale entries leave the stack before fileStacked is called.
        removed.forEach(roled -> {
            sc.stack().remove(file, roled);
        });
        sc.fileStacked(removed, updated, inserted);
    }
}
