// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileEditorManager.
package com.intellij.openapi.fileEditor;

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.editor.EditorKind;
import com.intellij.openapi.editor.ScrollType;
import com.intellij.openapi.fileEditor.impl.TextEditorImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.standin.StandInApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * The files open in a project's editor area, each with its editors, and the selected file. Opening
 * a file gives it the editors of the com.intellij.fileEditorProvider extensions that accept it and,
 * unless one of them hides it (HIDE_DEFAULT_EDITOR), a text editor over its document, whose line
 * markers the daemon then computes. getComponent shows the open files as tabs.
 */
public class FileEditorManager {
    private final Project project;
    private final Map<VirtualFile, List<FileEditor>> open = new LinkedHashMap<>();
    private final JTabbedPane component = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
    private VirtualFile selected;
    private boolean syncing;

    public FileEditorManager(Project project) {
        this.project = project;
        component.putClientProperty(AnActionEvent.PROJECT_PROPERTY, project);
        component.addChangeListener(e -> tabSelected());
    }

    public static FileEditorManager getInstance(Project project) {
        return project.getService(FileEditorManager.class);
    }

    /** Opens the file (or selects it when it is open) and gives its editors. */
    public FileEditor[] openFile(VirtualFile file, boolean focusEditor) {
        // focusEditor is ignored in this stub and nothing gets focus, whereas IntelliJ moves focus
        // to the opened editor when it is true.
        List<FileEditor> editors;
        boolean created = false;
        synchronized (this) {
            editors = open.get(file);
        }
        if (editors == null) {
            editors = createEditors(file);
            synchronized (this) {
                if (open.containsKey(file)) {
                    dispose(editors);
                    editors = open.get(file);
                } else {
                    open.put(file, editors);
                    created = true;
                }
            }
        }
        synchronized (this) {
            selected = file;
        }
        refreshView();
        if (created && editors.stream().anyMatch(fe -> fe instanceof TextEditor)) {
            PsiFile psi = PsiManager.getInstance(project).findFile(file);
            if (psi != null) {
                DaemonCodeAnalyzer.getInstance(project).restart(psi);
            }
        }
        return editors.toArray(new FileEditor[0]);
    }

    /**
     * Opens the descriptor's file and puts the caret at its offset; the file's text editor, or null
     * when the file has none (its default editor hidden).
     */
    public Editor openTextEditor(OpenFileDescriptor descriptor, boolean focusEditor) {
        for (FileEditor fe : openFile(descriptor.getFile(), focusEditor)) {
            if (fe instanceof TextEditor te) {
                Editor editor = te.getEditor();
                if (descriptor.getOffset() >= 0) {
                    editor.getCaretModel().moveToOffset(descriptor.getOffset());
                    editor.getScrollingModel().scrollToCaret(ScrollType.CENTER);
                }
                return editor;
            }
        }
        return null;
    }

    /** The editor of the selected file when that is a text editor, else null. */
    public Editor getSelectedTextEditor() {
        return getSelectedEditor() instanceof TextEditor te ? te.getEditor() : null;
    }

    /** The first editor of the selected file, or null when no file is open. */
    public synchronized FileEditor getSelectedEditor() {
        // Always the first of the file's editors, as this stub has no way to switch among them,
        // whereas IntelliJ returns the one selected in the file's editor tabs.
        List<FileEditor> editors = selected == null ? null : open.get(selected);
        return editors == null || editors.isEmpty() ? null : editors.get(0);
    }

    public synchronized FileEditor getSelectedEditor(VirtualFile file) {
        List<FileEditor> editors = open.get(file);
        return editors == null || editors.isEmpty() ? null : editors.get(0);
    }

    public synchronized VirtualFile[] getSelectedFiles() {
        return selected == null ? VirtualFile.EMPTY_ARRAY : new VirtualFile[]{selected};
    }

    public synchronized VirtualFile[] getOpenFiles() {
        return open.keySet().toArray(VirtualFile.EMPTY_ARRAY);
    }

    public synchronized boolean isFileOpen(VirtualFile file) {
        return open.containsKey(file);
    }

    /** The editors of an open file, none for a file not open. */
    public synchronized FileEditor[] getEditors(VirtualFile file) {
        List<FileEditor> editors = open.get(file);
        return editors == null ? new FileEditor[0] : editors.toArray(new FileEditor[0]);
    }

    public synchronized FileEditor[] getAllEditors() {
        return open.values().stream().flatMap(List::stream).toArray(FileEditor[]::new);
    }

    /** Closes the file: its editors are disposed (text editors released) and another file selected. */
    public void closeFile(VirtualFile file) {
        List<FileEditor> editors;
        synchronized (this) {
            editors = open.remove(file);
            if (editors == null) {
                return;
            }
            if (file.equals(selected)) {
                List<VirtualFile> rest = new ArrayList<>(open.keySet());
                selected = rest.isEmpty() ? null : rest.get(rest.size() - 1);
            }
        }
        dispose(editors);
        refreshView();
    }

    /** The editor area: one tab per open file, showing its first editor. */
    public JComponent getComponent() {
        return component;
    }

    private List<FileEditor> createEditors(VirtualFile file) {
        List<FileEditor> before = new ArrayList<>();
        List<FileEditor> after = new ArrayList<>();
        boolean hideDefault = false;
        List<FileEditorProvider> providers = StandInApplication.getInstance().getExtensionList("com.intellij.fileEditorProvider");
        for (FileEditorProvider p : providers) {
            if (!p.accept(project, file)) {
                continue;
            }
            FileEditorPolicy policy = p.getPolicy();
            FileEditor fe = p.createEditor(project, file);
            if (policy == FileEditorPolicy.HIDE_OTHER_EDITORS) {
                dispose(before);
                dispose(after);
                return new ArrayList<>(List.of(fe));
            }
            hideDefault |= policy == FileEditorPolicy.HIDE_DEFAULT_EDITOR;
            (policy == FileEditorPolicy.PLACE_BEFORE_DEFAULT_EDITOR ? before : after).add(fe);
        }
        List<FileEditor> editors = new ArrayList<>(before);
        if (!hideDefault) {
            Document document = FileDocumentManager.getInstance().getDocument(file);
            if (document != null) {
                Editor editor = EditorFactory.getInstance().createEditor(document, project, EditorKind.MAIN_EDITOR);
                editors.add(new TextEditorImpl(file, editor));
            }
        }
        editors.addAll(after);
        return editors;
    }

    private static void dispose(List<FileEditor> editors) {
        for (FileEditor fe : editors) {
            if (fe instanceof TextEditor te) {
                EditorFactory.getInstance().releaseEditor(te.getEditor());
            }
            Disposer.dispose(fe);
        }
    }

    private synchronized void refreshView() {
        syncing = true;
        try {
            component.removeAll();
            int index = -1;
            for (Map.Entry<VirtualFile, List<FileEditor>> e : open.entrySet()) {
                if (e.getValue().isEmpty()) {
                    continue;
                }
                component.addTab(e.getKey().getName(), e.getValue().get(0).getComponent());
                if (e.getKey().equals(selected)) {
                    index = component.getTabCount() - 1;
                }
            }
            component.setSelectedIndex(index);
        } finally {
            syncing = false;
        }
    }

    private void tabSelected() {
        if (syncing) {
            return;
        }
        int index = component.getSelectedIndex();
        synchronized (this) {
            int i = 0;
            for (Map.Entry<VirtualFile, List<FileEditor>> e : open.entrySet()) {
                if (e.getValue().isEmpty()) {
                    continue;
                }
                if (i++ == index) {
                    selected = e.getKey();
                }
            }
        }
    }
}
