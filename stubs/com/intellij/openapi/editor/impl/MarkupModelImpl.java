// Part of the IntelliJ IDEA stand-in: the markup model of an editor.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.markup.EffectType;
import com.intellij.openapi.editor.markup.HighlighterTargetArea;
import com.intellij.openapi.editor.markup.MarkupModel;
import com.intellij.openapi.editor.markup.RangeHighlighter;
import com.intellij.openapi.editor.markup.TextAttributes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * Records the highlighters added to an editor and paints them in its text component: the
 * background color, and a box in the effect color (around each line's part) for BOXED and ROUNDED_BOX.
 */
public class MarkupModelImpl implements MarkupModel {
    private final Document document;
    private final JTextComponent text;
    private final List<Highlighter> highlighters = new ArrayList<>();

    public MarkupModelImpl(Document document, JTextComponent text) {
        this.document = document;
        this.text = text;
    }

    @Override
    public Document getDocument() {
        return document;
    }

    @Override
    public synchronized RangeHighlighter addRangeHighlighter(int startOffset, int endOffset, int layer,
                                                             TextAttributes attributes, HighlighterTargetArea targetArea) {
        int start = startOffset;
        int end = endOffset;
        if (targetArea == HighlighterTargetArea.LINES_IN_RANGE && document.getTextLength() > 0) {
            start = document.getLineStartOffset(document.getLineNumber(Math.min(startOffset, document.getTextLength())));
            end = document.getLineEndOffset(document.getLineNumber(Math.min(endOffset, document.getTextLength())));
        }
        int length = document.getTextLength();
        start = Math.max(0, Math.min(start, length));
        end = Math.max(start, Math.min(end, length));
        Highlighter h = new Highlighter(startOffset, endOffset, layer, attributes, targetArea);
        try {
            // Swing paints highlights in the order they were added, so the layer is only stored
            // and does not decide paint order, unlike IntelliJ, which paints by layer.
            h.tag = text.getHighlighter().addHighlight(start, end, new Painter(attributes));
        } catch (BadLocationException e) {
            h.tag = null;
        }
        highlighters.add(h);
        return h;
    }

    @Override
    public synchronized RangeHighlighter[] getAllHighlighters() {
        return highlighters.toArray(new RangeHighlighter[0]);
    }

    @Override
    public synchronized void removeHighlighter(RangeHighlighter highlighter) {
        if (highlighter instanceof Highlighter h && highlighters.remove(h)) {
            h.valid = false;
            if (h.tag != null) {
                text.getHighlighter().removeHighlight(h.tag);
            }
        }
    }

    @Override
    public synchronized void removeAllHighlighters() {
        for (RangeHighlighter h : getAllHighlighters()) {
            removeHighlighter(h);
        }
    }

    private final class Highlighter implements RangeHighlighter {
        /**
         * These offsets never change after creation, unlike IntelliJ's range highlighters, whose
         * offsets follow edits of the document.
         */
        private final int start;
        private final int end;
        private final int layer;
        private final TextAttributes attributes;
        private final HighlighterTargetArea area;
        private Object tag;
        private boolean valid = true;

        Highlighter(int start, int end, int layer, TextAttributes attributes, HighlighterTargetArea area) {
            this.start = start;
            this.end = end;
            this.layer = layer;
            this.attributes = attributes;
            this.area = area;
        }

        @Override
        public int getStartOffset() {
            return start;
        }

        @Override
        public int getEndOffset() {
            return end;
        }

        @Override
        public int getLayer() {
            return layer;
        }

        @Override
        public TextAttributes getTextAttributes() {
            return attributes;
        }

        @Override
        public HighlighterTargetArea getTargetArea() {
            return area;
        }

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public void dispose() {
            removeHighlighter(this);
        }

        @Override
        public String toString() {
            return "RangeHighlighter[" + start + "," + end + ")";
        }
    }

    private static final class Painter extends DefaultHighlighter.DefaultHighlightPainter {
        private final TextAttributes attributes;

        Painter(TextAttributes attributes) {
            super(attributes == null ? null : attributes.getBackgroundColor());
            this.attributes = attributes;
        }

        @Override
        public Shape paintLayer(Graphics g, int offs0, int offs1, Shape bounds, JTextComponent c, View view) {
            if (attributes == null) {
                return null;
            }
            Shape shape = attributes.getBackgroundColor() != null
                    ? super.paintLayer(g, offs0, offs1, bounds, c, view)
                    : segment(offs0, offs1, bounds, view);
            EffectType effect = attributes.getEffectType();
            Color color = attributes.getEffectColor();
            // Only the background and the BOXED and ROUNDED_BOX effects are drawn here,
            // ROUNDED_BOX as a plain rectangle, and foreground color, font type and other effects
            // are not applied, unlike IntelliJ.
            if (shape != null && color != null && (effect == EffectType.BOXED || effect == EffectType.ROUNDED_BOX)) {
                Rectangle r = shape.getBounds();
                g.setColor(color);
                g.drawRect(r.x, r.y, Math.max(0, r.width - 1), Math.max(0, r.height - 1));
            }
            return shape;
        }

        private static Shape segment(int offs0, int offs1, Shape bounds, View view) {
            if (offs0 == view.getStartOffset() && offs1 == view.getEndOffset()) {
                return bounds;
            }
            try {
                return view.modelToView(offs0, Position.Bias.Forward, offs1, Position.Bias.Backward, bounds);
            } catch (BadLocationException e) {
                return null;
            }
        }
    }
}
