// Part of the IntelliJ IDEA stand-in: the gutter of an editor.
package com.intellij.openapi.editor.impl;

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.codeInsight.daemon.LineMarkerInfo;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.event.EditorMouseEventArea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * The strip left of an editor's text: line numbers (when the settings show them) and the icons of
 * the line markers the daemon found for the editor's file (when the line marker area is shown).
 * Clicking an icon runs its marker's navigation handler with that click; hovering shows its tooltip.
 */
public class EditorGutterComponentImpl extends JComponent {
    private static final int ICON_AREA = 20;
    private static final int FALLBACK_LINE_HEIGHT = 16;

    private final EditorImpl editor;
    private final JTextComponent text;
    private List<LineMarkerInfo<?>> markers = List.of();

    EditorGutterComponentImpl(EditorImpl editor, JTextComponent text) {
        this.editor = editor;
        this.text = text;
        setToolTipText("");
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Every gutter event is reported as LINE_MARKERS_AREA here, even over the line
                // numbers, unlike IntelliJ, which reports LINE_NUMBERS_AREA for events on the
                // numbers.
                editor.fireMouse(e, EditorMouseEventArea.LINE_MARKERS_AREA);
                LineMarkerInfo<?> marker = markerAt(e);
                if (marker != null) {
                    DaemonCodeAnalyzer.navigate(marker, e);
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                editor.fireMouse(e, EditorMouseEventArea.LINE_MARKERS_AREA);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                editor.fireMouse(e, EditorMouseEventArea.LINE_MARKERS_AREA);
            }
        };
        addMouseListener(mouse);
    }

    /** The markers shown, as the daemon last computed them for this editor's file. */
    public synchronized List<LineMarkerInfo<?>> getLineMarkers() {
        return markers;
    }

    synchronized void setLineMarkers(List<LineMarkerInfo<?>> markers) {
        this.markers = List.copyOf(markers);
        revalidate();
        repaint();
    }

    /** The document line of a marker (its start offset, kept inside the document). */
    public int lineOf(LineMarkerInfo<?> marker) {
        Document d = editor.getDocument();
        return d.getLineNumber(Math.max(0, Math.min(marker.startOffset, d.getTextLength())));
    }

    /** The y coordinate of the top of a line. */
    public int lineY(int line) {
        try {
            var r = text.modelToView2D(editor.getDocument().getLineStartOffset(line));
            if (r != null) {
                return (int) r.getY();
            }
        } catch (BadLocationException | RuntimeException | InternalError e) {
            // not laid out (or no fonts, headless): estimate
        }
        return line * FALLBACK_LINE_HEIGHT + text.getInsets().top;
    }

    private int lineHeight() {
        try {
            return text.getFontMetrics(text.getFont()).getHeight();
        } catch (RuntimeException | InternalError e) {
            return FALLBACK_LINE_HEIGHT;
        }
    }

    private int lineAt(int y) {
        Document d = editor.getDocument();
        for (int line = d.getLineCount() - 1; line >= 0; line--) {
            if (lineY(line) <= y) {
                return line;
            }
        }
        return 0;
    }

    private LineMarkerInfo<?> markerAt(MouseEvent e) {
        if (!editor.getSettings().isLineMarkerAreaShown() || e.getX() < numbersWidth()) {
            return null;
        }
        int line = lineAt(e.getY());
        for (LineMarkerInfo<?> m : getLineMarkers()) {
            if (lineOf(m) == line) {
                return m;
            }
        }
        return null;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        LineMarkerInfo<?> m = markerAt(event);
        return m == null ? null : m.getLineMarkerTooltip();
    }

    private int numbersWidth() {
        if (!editor.getSettings().isLineNumbersShown()) {
            return 0;
        }
        int digits = String.valueOf(Math.max(1, editor.getDocument().getLineCount())).length();
        try {
            return text.getFontMetrics(text.getFont()).charWidth('0') * digits + 8;
        } catch (RuntimeException | InternalError e) {
            return 8 * digits + 8;
        }
    }

    @Override
    public Dimension getPreferredSize() {
        int w = numbersWidth() + (editor.getSettings().isLineMarkerAreaShown() ? ICON_AREA : 0);
        return new Dimension(w, text.getPreferredSize().height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(text.getBackground() == null ? Color.WHITE : text.getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        Document d = editor.getDocument();
        int numbers = numbersWidth();
        if (numbers > 0) {
            FontMetrics fm = g.getFontMetrics(text.getFont());
            g.setFont(text.getFont());
            g.setColor(Color.GRAY);
            for (int line = 0; line < d.getLineCount(); line++) {
                String s = String.valueOf(line + 1);
                g.drawString(s, numbers - 4 - fm.stringWidth(s), lineY(line) + fm.getAscent());
            }
        }
        if (editor.getSettings().isLineMarkerAreaShown()) {
            int h = lineHeight();
            List<Integer> used = new ArrayList<>();
            for (LineMarkerInfo<?> m : getLineMarkers()) {
                Icon icon = m.getIcon();
                int line = lineOf(m);
                // Only the first marker of a line is painted here, and markerAt likewise returns
                // only that one for a click or tooltip, while IntelliJ's gutter shows every marker
                // icon of a line side by side.
                if (icon == null || used.contains(line)) {
                    continue;
                }
                used.add(line);
                icon.paintIcon(this, g, numbers + 2, lineY(line) + Math.max(0, (h - icon.getIconHeight()) / 2));
            }
        }
    }
}
