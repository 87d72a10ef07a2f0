// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiManager.
package com.intellij.psi;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.impl.StandInPsiDirectory;
import com.intellij.psi.impl.StandInPsiFile;
import com.intellij.psi.util.PsiModificationTracker;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A project's PSI: the files a run attached (there is no parser: the run builds each file's PSI and
 * attaches it here), the library files the resolvers search, and the tree change listeners.
 */
public class PsiManager {
    private final Project project;
    private final Map<VirtualFile, PsiFile> files = new LinkedHashMap<>();
    private final List<PsiFile> libraryFiles = new ArrayList<>();
    private final Map<VirtualFile, PsiDirectory> directories = new LinkedHashMap<>();
    private final List<PsiTreeChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * IntelliJ's PsiManager is abstract and is obtained from the project; here it is a concrete
     * class built with its project.
     */
    public PsiManager(Project project) {
        this.project = project;
    }

    public static PsiManager getInstance(Project project) {
        return project.getService(PsiManager.class);
    }

    public Project getProject() {
        return project;
    }

    /** The PSI attached to that file, or null when the run built none. */
    public synchronized PsiFile findFile(VirtualFile file) {
        // This gives only PSI that the run attached and never parses the file, whereas IntelliJ
        // builds a readable file's PSI on demand, so an unattached file yields null here.
        return file == null ? null : files.get(file);
    }

    public synchronized PsiDirectory findDirectory(VirtualFile file) {
        if (file == null || !file.isDirectory()) {
            return null;
        }
        return directories.computeIfAbsent(file, f -> new StandInPsiDirectory(project, f));
    }

    public boolean areElementsEquivalent(PsiElement a, PsiElement b) {
        // IntelliJ also counts two elements as equivalent when isEquivalentTo says so; this stub
        // instead compares their navigation elements by identity.
        return a == b || a != null && b != null && a.getNavigationElement() == b.getNavigationElement();
    }

    // ---- the stand-in's set-up ----------------------------------------------------------------

    /**
     * Attaches a file's PSI to its VirtualFile (the run's set-up, after writing the file to disk).
     * Replaces any PSI attached before; listeners hear of the file as added (and of the old one as
     * removed).
     */
    /** Writes the PSI's text to that file on disk and attaches the PSI to it (the builders' write). */
    public <F extends PsiFile> F write(File ioFile, F psi) {
        try {
            ioFile.getAbsoluteFile().getParentFile().mkdirs();
            Files.writeString(ioFile.toPath(), psi.getText(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        attach(LocalFileSystem.getInstance().findFileByIoFile(ioFile), psi);
        return psi;
    }

    public void attach(VirtualFile vf, PsiFile psi) {
        PsiFile old;
        synchronized (this) {
            old = files.get(vf);
        }
        if (old == psi) {
            return;
        }
        if (old != null) {
            removeFile(old);
        }
        PsiDirectory dir = findDirectory(vf.getParent());
        PsiTreeChangeEvent before = new PsiTreeChangeEvent(this, null, dir);
        before.setChild(psi);
        fireBeforeChildAddition(before);
        synchronized (this) {
            files.put(vf, psi);
        }
        if (psi instanceof StandInPsiFile f) {
            f.attachedTo(vf);
        }
        PsiModificationTracker.getInstance(project).incCounter();
        PsiTreeChangeEvent after = new PsiTreeChangeEvent(this, null, dir);
        after.setChild(psi);
        fireChildAdded(after);
    }

    /** Detaches a file's PSI (as when the file is deleted); its tree becomes invalid. */
    public void removeFile(PsiFile psi) {
        VirtualFile vf = psi.getVirtualFile();
        PsiDirectory dir = vf == null ? null : findDirectory(vf.getParent());
        PsiTreeChangeEvent before = new PsiTreeChangeEvent(this, psi, dir);
        before.setChild(psi);
        fireBeforeChildRemoval(before);
        synchronized (this) {
            files.values().remove(psi);
            libraryFiles.remove(psi);
        }
        if (psi instanceof StandInPsiFile f) {
            f.detached();
        }
        PsiModificationTracker.getInstance(project).incCounter();
        PsiTreeChangeEvent after = new PsiTreeChangeEvent(this, psi, dir);
        after.setChild(psi);
        fireChildRemoved(after);
    }

    /**
     * Adds a library file: code of a dependency (what the IDE reads from a jar or a Python
     * environment), searched by the resolvers but not part of the project's content.
     */
    public void addLibraryFile(PsiFile psi) {
        if (psi instanceof StandInPsiFile f) {
            f.markLibrary();
        }
        synchronized (this) {
            libraryFiles.add(psi);
        }
        PsiModificationTracker.getInstance(project).incCounter();
    }

    /** The attached project files, in the order they were attached. */
    public synchronized List<PsiFile> getProjectFiles() {
        return new ArrayList<>(files.values());
    }

    public synchronized List<PsiFile> getLibraryFiles() {
        return new ArrayList<>(libraryFiles);
    }

    /** Project files first, then library files. */
    public synchronized List<PsiFile> getAllFiles() {
        List<PsiFile> all = new ArrayList<>(files.values());
        all.addAll(libraryFiles);
        return all;
    }

    // ---- listeners ----------------------------------------------------------------------------

    public void addPsiTreeChangeListener(PsiTreeChangeListener listener) {
        listeners.add(listener);
    }

    /** The listener is removed when parentDisposable is disposed. */
    public void addPsiTreeChangeListener(PsiTreeChangeListener listener, Disposable parentDisposable) {
        listeners.add(listener);
        Disposer.register(parentDisposable, () -> listeners.remove(listener));
    }

    public void removePsiTreeChangeListener(PsiTreeChangeListener listener) {
        listeners.remove(listener);
    }

    public void fireBeforeChildAddition(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.beforeChildAddition(e));
    }

    public void fireBeforeChildRemoval(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.beforeChildRemoval(e));
    }

    public void fireBeforeChildReplacement(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.beforeChildReplacement(e));
    }

    public void fireBeforeChildrenChange(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.beforeChildrenChange(e));
    }

    public void fireChildAdded(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.childAdded(e));
    }

    public void fireChildRemoved(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.childRemoved(e));
    }

    public void fireChildReplaced(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.childReplaced(e));
    }

    public void fireChildrenChanged(PsiTreeChangeEvent e) {
        listeners.forEach(l -> l.childrenChanged(e));
    }

    /** before: beforePropertyChange, else propertyChanged, with the element as the event's element. */
    public void firePropertyChange(PsiElement element, String property, Object oldValue, Object newValue, boolean before) {
        PsiTreeChangeEvent e = new PsiTreeChangeEvent(this, element.getContainingFile(), element.getParent());
        e.setElement(element);
        e.setPropertyName(property);
        e.setOldValue(oldValue);
        e.setNewValue(newValue);
        if (before) {
            listeners.forEach(l -> l.beforePropertyChange(e));
        } else {
            PsiModificationTracker.getInstance(project).incCounter();
            listeners.forEach(l -> l.propertyChanged(e));
        }
    }
}
