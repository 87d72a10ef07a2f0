// Part of the IntelliJ IDEA stand-in: writes a tree's text and places its nodes (what the builders use).
package com.intellij.psi.impl;

import com.intellij.openapi.project.Project;

/**
 * Writes text and places nodes on it: a node opened at the current position and closed after its
 * text covers that text. Writes into a file's text, or into a fragment (a tree to add to a file
 * later with add/replace).
 */
public final class PsiTextOut {
    private final StandInPsiFile file;
    private final StringBuilder sb;
    private String indent = "";

    /** Writes the text of that (empty) file. */
    public PsiTextOut(StandInPsiFile file) {
        this.file = file;
        this.sb = file.buffer();
        sb.setLength(0);
    }

    /** Writes a fragment. */
    public PsiTextOut() {
        this.file = null;
        this.sb = new StringBuilder();
    }

    public int pos() {
        return sb.length();
    }

    public PsiTextOut text(String s) {
        sb.append(s);
        return this;
    }

    /** A line break and the current indentation. */
    public PsiTextOut newline() {
        sb.append('\n').append(indent);
        return this;
    }

    public void indent() {
        indent += "    ";
    }

    public void dedent() {
        indent = indent.substring(Math.min(4, indent.length()));
    }

    /** Opens a node at the current position, as the last child of parent (if any). */
    public <T extends StandInPsiElement> T open(StandInPsiElement parent, T node) {
        node.setRange(pos(), pos());
        if (parent != null) {
            parent.appendChild(node);
        }
        return node;
    }

    /** Closes a node after the text written since it was opened. */
    public <T extends StandInPsiElement> T close(T node) {
        node.setRange(node.startOffset(), pos());
        return node;
    }

    /** A node over exactly that text. */
    public <T extends StandInPsiElement> T node(StandInPsiElement parent, T node, String text) {
        open(parent, node);
        sb.append(text);
        return close(node);
    }

    /** Ends writing a file. */
    public void finishFile() {
        if (file != null) {
            file.textWritten();
        }
    }

    /** Ends writing a fragment whose root is node. */
    public <T extends StandInPsiElement> T finishFragment(T root, Project project) {
        root.makeFragmentRoot(sb.toString(), project);
        return root;
    }
}
