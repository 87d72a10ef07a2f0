// Part of the IntelliJ IDEA stand-in: the editors that EditorFactory creates.
package com.intellij.openapi.editor.impl;

import com.intellij.codeInsight.daemon.LineMarkerInfo;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.editor.Caret;
import com.intellij.openapi.editor.CaretModel;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorKind;
import com.intellij.openapi.editor.EditorSettings;
import com.intellij.openapi.editor.ScrollType;
import com.intellij.openapi.editor.ScrollingModel;
import com.intellij.openapi.editor.event.EditorMouseEvent;
import com.intellij.openapi.editor.event.EditorMouseEventArea;
import com.intellij.openapi.editor.event.EditorMouseListener;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.markup.MarkupModel;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;

/**
 * An editor: a JTextArea over the document's Swing document, in a scroll pane whose row header is
 * the gutter. Clicks in the text or gutter reach the EditorMouseListeners; a run can also click at
 * an offset with {@link #clickAt(int)}.
 */
public class EditorImpl implements EditorEx {
    private final DocumentImpl document;
    private final Project project;
    private final EditorKind kind;
    private final boolean viewer;
    private final JTextArea text;
    private final JScrollPane scroll;
    private final JPanel component = new JPanel(new BorderLayout());
    private final EditorGutterComponentImpl gutter;
    private final SettingsImpl settings;
    private final MarkupModelImpl markupModel;
    private final CaretImpl caret = new CaretImpl();
    private final CaretModelImpl caretModel = new CaretModelImpl();
    private final ScrollingModelImpl scrollingModel = new ScrollingModelImpl();
    private final List<EditorMouseListener> mouseListeners = new CopyOnWriteArrayList<>();
    private volatile boolean disposed;
    private boolean caretVisible = true;

    public EditorImpl(Document document, Project project, EditorKind kind, boolean viewer) {
        this.document = (DocumentImpl) document;
        this.project = project;
        this.kind = kind;
        this.viewer = viewer;
        this.text = new JTextArea(this.document.getSwingDocument());
        text.setEditable(!viewer);
        // The font here is always monospaced 13 point and the colors stay Swing's defaults, unlike
        // IntelliJ's editor, which takes its font and colors from the color scheme.
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 13));
        text.setCaret(new EditorCaret());
        this.markupModel = new MarkupModelImpl(document, text);
        this.gutter = new EditorGutterComponentImpl(this, text);
        this.settings = new SettingsImpl(() -> {
            gutter.revalidate();
            gutter.repaint();
            text.repaint();
        });
        scroll = new JScrollPane(text);
        scroll.setRowHeaderView(gutter);
        component.add(scroll, BorderLayout.CENTER);
        if (project != null) {
            component.putClientProperty(AnActionEvent.PROJECT_PROPERTY, project);
        }
        text.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                fireMouse(e, EditorMouseEventArea.EDITING_AREA);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                fireMouse(e, EditorMouseEventArea.EDITING_AREA);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                fireMouse(e, EditorMouseEventArea.EDITING_AREA);
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                fireMouse(e, EditorMouseEventArea.EDITING_AREA);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                fireMouse(e, EditorMouseEventArea.EDITING_AREA);
            }
        });
    }

    @Override
    public Document getDocument() {
        return document;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public JComponent getComponent() {
        return component;
    }

    @Override
    public JComponent getContentComponent() {
        return text;
    }

    @Override
    public JComponent getGutterComponentEx() {
        return gutter;
    }

    @Override
    public CaretModel getCaretModel() {
        return caretModel;
    }

    @Override
    public ScrollingModel getScrollingModel() {
        return scrollingModel;
    }

    @Override
    public MarkupModel getMarkupModel() {
        return markupModel;
    }

    @Override
    public EditorSettings getSettings() {
        return settings;
    }

    @Override
    public EditorKind getEditorKind() {
        return kind;
    }

    @Override
    public boolean isViewer() {
        return viewer;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void setCaretVisible(boolean visible) {
        caretVisible = visible;
        text.repaint();
    }

    @Override
    public void setVerticalScrollbarVisible(boolean visible) {
        scroll.setVerticalScrollBarPolicy(visible ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
                : ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    }

    @Override
    public void setHorizontalScrollbarVisible(boolean visible) {
        scroll.setHorizontalScrollBarPolicy(visible ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
                : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }

    @Override
    public void addEditorMouseListener(EditorMouseListener listener) {
        mouseListeners.add(listener);
    }

    @Override
    public void addEditorMouseListener(EditorMouseListener listener, Disposable parentDisposable) {
        mouseListeners.add(listener);
        Disposer.register(parentDisposable, () -> mouseListeners.remove(listener));
    }

    @Override
    public void removeEditorMouseListener(EditorMouseListener listener) {
        mouseListeners.remove(listener);
    }

    /** The line markers shown in the gutter (what the daemon last found for this editor's file). */
    public List<LineMarkerInfo<?>> getLineMarkers() {
        return gutter.getLineMarkers();
    }

    /** Shows the daemon's line markers for this editor's file in the gutter. */
    public void setLineMarkers(List<LineMarkerInfo<?>> markers) {
        gutter.setLineMarkers(markers);
    }

    /**
     * Moves the caret to offset and clicks there (mouse pressed, released, clicked with button 1),
     * as a user's click in the text does.
     */
    public void clickAt(int offset) {
        caret.moveToOffset(offset);
        long now = System.currentTimeMillis();
        for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            fireMouse(new MouseEvent(text, id, now, 0, 0, gutter.lineY(document.getLineNumber(caret.getOffset())),
                    1, false, MouseEvent.BUTTON1), EditorMouseEventArea.EDITING_AREA);
        }
    }

    void fireMouse(MouseEvent e, EditorMouseEventArea area) {
        if (disposed) {
            return;
        }
        EditorMouseEvent event = new EditorMouseEvent(this, e, area);
        for (EditorMouseListener l : mouseListeners) {
            switch (e.getID()) {
                case MouseEvent.MOUSE_PRESSED -> l.mousePressed(event);
                case MouseEvent.MOUSE_RELEASED -> l.mouseReleased(event);
                case MouseEvent.MOUSE_CLICKED -> l.mouseClicked(event);
                case MouseEvent.MOUSE_ENTERED -> l.mouseEntered(event);
                case MouseEvent.MOUSE_EXITED -> l.mouseExited(event);
                default -> {
                }
            }
        }
    }

    /** Disposes this editor; EditorFactory.releaseEditor calls it. */
    public void releaseForFactory() {
        disposed = true;
        mouseListeners.clear();
        markupModel.removeAllHighlighters();
    }

    @Override
    public String toString() {
        return "Editor(" + kind + ", " + document + ")";
    }

    private final class EditorCaret extends DefaultCaret {
        @Override
        public void paint(Graphics g) {
            if (caretVisible) {
                super.paint(g);
            }
        }
    }

    /**
     * This editor has exactly one caret, which serves as both the current and the primary caret,
     * while IntelliJ's CaretModel can hold several carets.
     */
    private final class CaretImpl implements Caret {
        @Override
        public Editor getEditor() {
            return EditorImpl.this;
        }

        @Override
        public int getOffset() {
            return text.getCaretPosition();
        }

        @Override
        public void moveToOffset(int offset) {
            text.setCaretPosition(Math.max(0, Math.min(offset, document.getTextLength())));
        }
    }

    private final class CaretModelImpl implements CaretModel {
        @Override
        public Caret getCurrentCaret() {
            return caret;
        }

        @Override
        public Caret getPrimaryCaret() {
            return caret;
        }

        @Override
        public int getOffset() {
            return caret.getOffset();
        }

        @Override
        public void moveToOffset(int offset) {
            caret.moveToOffset(offset);
        }
    }

    private final class ScrollingModelImpl implements ScrollingModel {
        private boolean animated = true;

        @Override
        public void scrollToCaret(ScrollType scrollType) {
            try {
                var r = text.modelToView2D(caret.getOffset());
                if (r != null) {
                    text.scrollRectToVisible(r.getBounds());
                }
            } catch (BadLocationException | RuntimeException e) {
                // not laid out yet
            }
        }

        @Override
        public void disableAnimation() {
            animated = false;
        }

        @Override
        public void enableAnimation() {
            animated = true;
        }

        @Override
        public String toString() {
            return "ScrollingModel(animated=" + animated + ")";
        }
    }
}
