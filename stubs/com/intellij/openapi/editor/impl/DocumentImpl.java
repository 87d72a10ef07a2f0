// Part of the IntelliJ IDEA stand-in: the documents of files and of EditorFactory.createDocument.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.util.UserDataHolderBase;

import java.util.concurrent.atomic.AtomicLong;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

/**
 * A document over a Swing PlainDocument, which the editors of this document show and edit, so an
 * edit in any editor is an edit of the document.
 */
public class DocumentImpl extends UserDataHolderBase implements Document {
    private final PlainDocument swing = new PlainDocument();
    private final AtomicLong stamp = new AtomicLong();

    public DocumentImpl(CharSequence text) {
        setText(text);
        swing.addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                stamp.incrementAndGet();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                stamp.incrementAndGet();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /** The Swing document the editors' text components share. */
    public PlainDocument getSwingDocument() {
        return swing;
    }

    @Override
    public String getText() {
        try {
            return swing.getText(0, swing.getLength());
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public CharSequence getCharsSequence() {
        return getText();
    }

    @Override
    public int getTextLength() {
        return swing.getLength();
    }

    @Override
    public int getLineCount() {
        return swing.getDefaultRootElement().getElementCount();
    }

    @Override
    public int getLineNumber(int offset) {
        check(offset);
        return swing.getDefaultRootElement().getElementIndex(offset);
    }

    @Override
    public int getLineStartOffset(int line) {
        return line(line).getStartOffset();
    }

    @Override
    public int getLineEndOffset(int line) {
        return Math.min(line(line).getEndOffset() - 1, swing.getLength());
    }

    /**
     * There is no write-action check here, unlike IntelliJ, whose DocumentImpl requires setText to
     * run inside a write action; and \r and \r\n are turned into \n here, whereas IntelliJ's
     * document does not accept text with \r separators.
     */
    @Override
    public void setText(CharSequence text) {
        String t = text.toString().replace("\r\n", "\n").replace('\r', '\n');
        try {
            swing.replace(0, swing.getLength(), t, null);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
        stamp.incrementAndGet();
    }

    @Override
    public long getModificationStamp() {
        return stamp.get();
    }

    private Element line(int line) {
        Element root = swing.getDefaultRootElement();
        if (line < 0 || line >= root.getElementCount()) {
            throw new IndexOutOfBoundsException("Wrong line: " + line + ", lines: " + root.getElementCount());
        }
        return root.getElement(line);
    }

    private void check(int offset) {
        if (offset < 0 || offset > swing.getLength()) {
            throw new IndexOutOfBoundsException("Wrong offset: " + offset + ", length: " + swing.getLength());
        }
    }

    @Override
    public String toString() {
        return "Document(" + swing.getLength() + " chars)";
    }
}
