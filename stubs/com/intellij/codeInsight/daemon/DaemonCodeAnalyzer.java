// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.daemon.DaemonCodeAnalyzer.
package com.intellij.codeInsight.daemon;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.editor.impl.EditorGutterComponentImpl;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.standin.StandInApplication;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Computes the line markers (gutter icons) of files, the daemon's part the plug-in uses. A pass
 * over a file runs every com.intellij.codeInsight.lineMarkerProvider extension (each provider class
 * once, whatever language it is registered for) on every PSI element of the file, leaf tokens
 * included, walked from getFirstChild() through getNextSibling(), children before their parent.
 * The markers found are recorded per file and shown in the gutters of the file's editors.
 * restart() reruns the pass for the open files and the files a run asked for with
 * {@link #computeLineMarkers(PsiFile)}; restart(file) for that file.
 */
public class DaemonCodeAnalyzer {
    private static final Logger LOG = Logger.getInstance(DaemonCodeAnalyzer.class);

    private final Project project;
    private final Map<PsiFile, List<LineMarkerInfo<?>>> markers = new LinkedHashMap<>();
    private final Set<PsiFile> asked = new LinkedHashSet<>();

    public DaemonCodeAnalyzer(Project project) {
        this.project = project;
    }

    public static DaemonCodeAnalyzer getInstance(Project project) {
        return project.getService(DaemonCodeAnalyzer.class);
    }

    /** Recomputes the markers of the open files and of the files a run asked for. */
    public void restart() {
        // The passes run synchronously on the calling thread; the IDE's restart only schedules
        // highlighting to run in the background.
        Set<PsiFile> files = new LinkedHashSet<>();
        for (VirtualFile vf : FileEditorManager.getInstance(project).getOpenFiles()) {
            PsiFile psi = PsiManager.getInstance(project).findFile(vf);
            if (psi != null) {
                files.add(psi);
            }
        }
        synchronized (this) {
            files.addAll(asked);
        }
        files.forEach(this::pass);
    }

    /** Recomputes the markers of the file. */
    public void restart(PsiFile file) {
        // Computes at once, without adding the file to those that later restart() calls redo; the
        // IDE only marks the file dirty and schedules a pass.
        pass(file);
    }

    /** Computes the file's markers now, and again at every restart(); a run's way in. */
    public List<LineMarkerInfo<?>> computeLineMarkers(PsiFile file) {
        synchronized (this) {
            asked.add(file);
        }
        return pass(file);
    }

    /** The markers last computed for the file, none when it was never computed. */
    public synchronized List<LineMarkerInfo<?>> getLineMarkers(PsiFile file) {
        return markers.getOrDefault(file, List.of());
    }

    /** The markers last computed for the PSI of that file. */
    public synchronized List<LineMarkerInfo<?>> getLineMarkers(VirtualFile file) {
        for (Map.Entry<PsiFile, List<LineMarkerInfo<?>>> e : markers.entrySet()) {
            if (Objects.equals(file, e.getKey().getVirtualFile())) {
                return e.getValue();
            }
        }
        return List.of();
    }

    /** Every file's markers, as last computed. */
    public synchronized Map<PsiFile, List<LineMarkerInfo<?>>> getAllLineMarkers() {
        return new LinkedHashMap<>(markers);
    }

    /**
     * Clicks the marker's icon: runs its navigation handler with a mouse click on the gutter of an
     * editor of its file, or on a plain component when no editor of the file is open.
     */
    public void click(LineMarkerInfo<?> marker) {
        JComponent target = new JPanel();
        int x = 2;
        int y = 2;
        PsiElement element = marker.getElement();
        PsiFile file = element == null ? null : element.getContainingFile();
        for (Editor editor : editorsOf(file)) {
            if (editor instanceof EditorImpl impl && impl.getGutterComponentEx() instanceof EditorGutterComponentImpl gutter) {
                target = gutter;
                x = Math.max(2, gutter.getPreferredSize().width - 12);
                y = gutter.lineY(gutter.lineOf(marker)) + 2;
                break;
            }
        }
        navigate(marker, new MouseEvent(target, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1,
                false, MouseEvent.BUTTON1));
    }

    /** Runs the marker's navigation handler (if it has one) for that mouse event. */
    public static <T extends PsiElement> void navigate(LineMarkerInfo<T> marker, MouseEvent event) {
        GutterIconNavigationHandler<T> handler = marker.getNavigationHandler();
        if (handler != null) {
            handler.navigate(event, marker.getElement());
        }
    }

    private List<LineMarkerInfo<?>> pass(PsiFile file) {
        List<LineMarkerInfo<?>> found = ReadAction.compute(() -> collect(file));
        synchronized (this) {
            markers.put(file, List.copyOf(found));
        }
        for (Editor editor : editorsOf(file)) {
            if (editor instanceof EditorImpl impl) {
                impl.setLineMarkers(found);
            }
        }
        return found;
    }

    private List<LineMarkerInfo<?>> collect(PsiFile file) {
        List<PsiElement> elements = new ArrayList<>();
        walk(file, elements);
        List<LineMarkerProvider> providers = providers();
        List<LineMarkerInfo<?>> found = new ArrayList<>();
        for (PsiElement element : elements) {
            for (LineMarkerProvider provider : providers) {
                try {
                    // Only getLineMarkerInfo is asked; the IDE also calls collectSlowLineMarkers
                    // with batches of elements, and runs providers only for their registered
                    // language.
                    LineMarkerInfo<?> info = provider.getLineMarkerInfo(element);
                    if (info != null) {
                        found.add(info);
                    }
                } catch (ProcessCanceledException e) {
                    throw e;
                } catch (RuntimeException e) {
                    LOG.error("Line marker provider " + provider.getClass().getName() + " failed on " + element, e);
                }
            }
        }
        return found;
    }

    private static void walk(PsiElement element, List<PsiElement> into) {
        for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            walk(child, into);
        }
        into.add(element);
    }

    private static List<LineMarkerProvider> providers() {
        List<LineMarkerProvider> list = new ArrayList<>();
        Set<Class<?>> seen = new LinkedHashSet<>();
        for (Object p : StandInApplication.getInstance().getExtensionList("com.intellij.codeInsight.lineMarkerProvider")) {
            if (p instanceof LineMarkerProvider lmp && seen.add(p.getClass())) {
                list.add(lmp);
            }
        }
        return list;
    }

    private List<Editor> editorsOf(PsiFile file) {
        VirtualFile vf = file == null ? null : file.getVirtualFile();
        Document document = vf == null ? null : FileDocumentManager.getInstance().getCachedDocument(vf);
        if (document == null) {
            return List.of();
        }
        List<Editor> list = new ArrayList<>();
        for (Editor e : EditorFactory.getInstance().getEditors(document)) {
            if (e.getProject() == null || e.getProject() == project) {
                list.add(e);
            }
        }
        return list;
    }
}
