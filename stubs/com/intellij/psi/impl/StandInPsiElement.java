// Part of the IntelliJ IDEA stand-in: the base of every PSI tree node (parent, children, text range, edits).
package com.intellij.psi.impl;

import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.fileEditor.OpenFileDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.source.PsiIdentifierImpl;
import com.intellij.psi.impl.source.tree.LeafPsiElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;

/**
 * A plain tree node. Its text is the range [start, end) of its root's text: the file's text, or, for
 * a tree built apart from a file (a fragment to insert), the fragment's own text. Nodes are equal
 * only to themselves.
 * <p>
 * Edits ({@link #add}, {@link #addBefore}, {@link #addAfter}, {@link #delete}, {@link #replace},
 * renames) change the file's text, shift the offsets of the nodes after the edit, invalidate removed
 * nodes (a removed node added again is valid), and are reported to the project's {@link PsiManager}
 * listeners.
 */
public abstract class StandInPsiElement extends UserDataHolderBase implements NavigatablePsiElement {
    private StandInPsiElement parent;
    private final List<StandInPsiElement> children = new ArrayList<>();
    int start;
    int end;
    private boolean invalidated;
    /** For the root of a tree built apart from a file: its text and project. */
    private String fragmentText;
    private Project fragmentProject;

    protected StandInPsiElement() {
    }

    // ---- tree ------------------------------------------------------------------------------

    @Override
    public PsiElement getParent() {
        return parent;
    }

    /** The parent node of the stand-in's tree (for a file: null). */
    public StandInPsiElement treeParent() {
        return parent;
    }

    /** All children, leaf tokens included, in text order. */
    public List<StandInPsiElement> allChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public PsiElement[] getChildren() {
        List<PsiElement> list = new ArrayList<>();
        for (StandInPsiElement c : children) {
            if (!(c instanceof LeafPsiElement)) {
                list.add(c);
            }
        }
        return list.toArray(PsiElement.EMPTY_ARRAY);
    }

    @Override
    public PsiElement getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    @Override
    public PsiElement getLastChild() {
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    @Override
    public PsiElement getNextSibling() {
        if (parent == null) {
            return null;
        }
        int i = parent.children.indexOf(this);
        return i + 1 < parent.children.size() ? parent.children.get(i + 1) : null;
    }

    @Override
    public PsiElement getPrevSibling() {
        if (parent == null) {
            return null;
        }
        int i = parent.children.indexOf(this);
        return i > 0 ? parent.children.get(i - 1) : null;
    }

    /** The children of the given type, in order (leaves included). */
    public <T> List<T> childrenOfType(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (StandInPsiElement c : children) {
            if (type.isInstance(c)) {
                list.add(type.cast(c));
            }
        }
        return list;
    }

    /** The first child of the given type, or null. */
    public <T> T childOfType(Class<T> type) {
        for (StandInPsiElement c : children) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
        }
        return null;
    }

    /** Appends a child while a tree is being built (no events; offsets are the builder's). */
    public <T extends StandInPsiElement> T appendChild(T child) {
        StandInPsiElement c = child;
        c.parent = this;
        children.add(c);
        return child;
    }

    /** The root of this node's tree: a file or a fragment. */
    public StandInPsiElement root() {
        StandInPsiElement e = this;
        while (e.parent != null) {
            e = e.parent;
        }
        return e;
    }

    @Override
    public PsiFile getContainingFile() {
        StandInPsiElement r = root();
        return r instanceof PsiFile f ? f : null;
    }

    @Override
    public Project getProject() {
        StandInPsiElement r = root();
        if (r instanceof StandInPsiFile f) {
            return f.getProject();
        }
        return r.fragmentProject;
    }

    @Override
    public PsiManager getManager() {
        Project p = getProject();
        return p == null ? null : PsiManager.getInstance(p);
    }

    // ---- text --------------------------------------------------------------------------------

    /** The text that the offsets of this node's tree point into. */
    protected CharSequence rootText() {
        StandInPsiElement r = root();
        if (r instanceof StandInPsiFile f) {
            return f.textBuffer();
        }
        return r.fragmentText == null ? "" : r.fragmentText;
    }

    /** Makes this node the root of a fragment over the given text (the builders' set-up). */
    public void makeFragmentRoot(String text, Project project) {
        this.fragmentText = text;
        this.fragmentProject = project;
    }

    /** Sets the node's range in its root's text (the builders' set-up). */
    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int startOffset() {
        return start;
    }

    public int endOffset() {
        return end;
    }

    @Override
    public String getText() {
        CharSequence t = rootText();
        return t.subSequence(Math.min(start, t.length()), Math.min(end, t.length())).toString();
    }

    @Override
    public TextRange getTextRange() {
        return new TextRange(start, end);
    }

    @Override
    public int getStartOffsetInParent() {
        return parent == null ? 0 : start - parent.start;
    }

    @Override
    public int getTextLength() {
        return end - start;
    }

    @Override
    public int getTextOffset() {
        PsiElement id = nameIdentifier();
        return id instanceof StandInPsiElement s ? s.start : start;
    }

    /** The identifier leaf holding the element's name, or null. */
    public PsiElement nameIdentifier() {
        return null;
    }

    @Override
    public boolean textContains(char c) {
        return getText().indexOf(c) >= 0;
    }

    @Override
    public PsiElement findElementAt(int offset) {
        int abs = start + offset;
        if (abs < start || abs >= end) {
            return null;
        }
        StandInPsiElement e = this;
        boolean descended = true;
        while (descended) {
            descended = false;
            for (StandInPsiElement c : e.children) {
                if (c.start <= abs && abs < c.end) {
                    e = c;
                    descended = true;
                    break;
                }
            }
        }
        return e;
    }

    @Override
    public PsiReference findReferenceAt(int offset) {
        PsiElement e = findElementAt(offset);
        while (e instanceof StandInPsiElement s) {
            PsiReference r = s.getReference();
            if (r != null) {
                return r;
            }
            if (s == this) {
                break;
            }
            e = s.parent;
        }
        return null;
    }

    @Override
    public PsiReference getReference() {
        return null;
    }

    @Override
    public PsiReference[] getReferences() {
        PsiReference r = getReference();
        return r == null ? PsiReference.EMPTY_ARRAY : new PsiReference[]{r};
    }

    // ---- state -------------------------------------------------------------------------------

    @Override
    public boolean isValid() {
        StandInPsiElement e = this;
        while (e != null) {
            if (e.invalidated) {
                return false;
            }
            if (e.parent == null && e instanceof StandInPsiFile f) {
                return f.isAttachedOrLibrary();
            }
            e = e.parent;
        }
        return true;
    }

    /** Marks this node (and so its subtree) as no longer part of any tree. */
    protected void invalidate() {
        invalidated = true;
    }

    @Override
    public boolean isPhysical() {
        PsiFile f = getContainingFile();
        return f != null && f.getVirtualFile() != null;
    }

    @Override
    public PsiElement getNavigationElement() {
        return this;
    }

    @Override
    public PsiElement getOriginalElement() {
        return this;
    }

    @Override
    public String getName() {
        return null;
    }

    /** The icon of the element's kind (AllIcons.Nodes); null for nodes that have none. */
    @Override
    public Icon getIcon(int flags) {
        return null;
    }

    // ---- navigation --------------------------------------------------------------------------

    @Override
    public boolean canNavigate() {
        PsiFile f = getContainingFile();
        return isValid() && f != null && f.getVirtualFile() != null && getProject() != null;
    }

    @Override
    public boolean canNavigateToSource() {
        return canNavigate();
    }

    /** Opens the file's editor at the element's offset. */
    @Override
    public void navigate(boolean requestFocus) {
        if (!canNavigate()) {
            return;
        }
        Project project = getProject();
        VirtualFile vf = getContainingFile().getVirtualFile();
        FileEditorManager.getInstance(project).openTextEditor(new OpenFileDescriptor(project, vf, getTextOffset()), requestFocus);
    }

    // ---- edits -------------------------------------------------------------------------------

    /** The text put between this node's children when one is added (e.g. a line break, ", "). */
    protected String childSeparator() {
        return "\n";
    }

    /** Where a child goes when this node has none yet (e.g. before a closing brace). */
    protected int emptyInsertionOffset() {
        return end;
    }

    @Override
    public PsiElement add(PsiElement element) {
        StandInPsiElement last = children.isEmpty() ? null : children.get(children.size() - 1);
        return insert(element, last, true);
    }

    @Override
    public PsiElement addBefore(PsiElement element, PsiElement anchor) {
        if (anchor == null) {
            return insert(element, children.isEmpty() ? null : children.get(0), false);
        }
        return insert(element, (StandInPsiElement) anchor, false);
    }

    @Override
    public PsiElement addAfter(PsiElement element, PsiElement anchor) {
        if (anchor == null) {
            return insert(element, children.isEmpty() ? null : children.get(0), false);
        }
        return insert(element, (StandInPsiElement) anchor, true);
    }

    private PsiElement insert(PsiElement element, StandInPsiElement anchor, boolean after) {
        // Only a detached fragment root is taken, and that very node is moved in; IntelliJ's add
        // methods also take an element from another tree and may insert a copy of it, returning
        // the copy.
        StandInPsiElement child = detachedRoot(element);
        String sep = childSeparator();
        String childText = child.getText();
        int pos;
        String text;
        int childStart;
        if (anchor == null) {
            pos = emptyInsertionOffset();
            text = childText;
            childStart = pos;
        } else if (after) {
            pos = anchor.end;
            text = sep + childText;
            childStart = pos + sep.length();
        } else {
            pos = anchor.start;
            text = childText + sep;
            childStart = pos;
        }
        StandInPsiFile file = getContainingFile() instanceof StandInPsiFile f ? f : null;
        PsiTreeEvents events = PsiTreeEvents.of(file);
        events.beforeChildAddition(this, child);
        changeText(pos, pos, text, this);
        child.shiftSubtree(childStart - child.start);
        child.fragmentText = null;
        child.fragmentProject = null;
        child.parent = this;
        child.invalidated = false;
        int index = anchor == null ? children.size() : children.indexOf(anchor) + (after ? 1 : 0);
        children.add(index, child);
        events.childAdded(this, child);
        return child;
    }

    @Override
    public void delete() {
        StandInPsiElement p = parent;
        if (p == null) {
            if (this instanceof StandInPsiFile f) {
                PsiManager.getInstance(f.getProject()).removeFile(f);
            }
            return;
        }
        StandInPsiFile file = getContainingFile() instanceof StandInPsiFile f ? f : null;
        PsiTreeEvents events = PsiTreeEvents.of(file);
        events.beforeChildRemoval(p, this);
        String removed = getText();
        int s = start;
        int e = end;
        p.children.remove(this);
        parent = null;
        changeTextOf(p, s, e, "");
        fragmentText = removed;
        fragmentProject = file == null ? null : file.getProject();
        shiftSubtree(-s);
        invalidate();
        events.childRemoved(p, this);
    }

    @Override
    public PsiElement replace(PsiElement newElement) {
        StandInPsiElement p = parent;
        if (p == null) {
            throw new IllegalStateException("Cannot replace a tree's root: " + this);
        }
        // As with add, only a fragment root is accepted and moved in, where IntelliJ's replace may
        // take any element and insert a copy of it.
        StandInPsiElement child = detachedRoot(newElement);
        StandInPsiFile file = getContainingFile() instanceof StandInPsiFile f ? f : null;
        PsiTreeEvents events = PsiTreeEvents.of(file);
        events.beforeChildReplacement(p, this, child);
        String removed = getText();
        int s = start;
        int e = end;
        int index = p.children.indexOf(this);
        p.children.remove(index);
        parent = null;
        changeTextOf(p, s, e, child.getText());
        child.shiftSubtree(s - child.start);
        child.fragmentText = null;
        child.fragmentProject = null;
        child.parent = p;
        child.invalidated = false;
        p.children.add(index, child);
        fragmentText = removed;
        fragmentProject = file == null ? null : file.getProject();
        shiftSubtree(-s);
        invalidate();
        events.childReplaced(p, this, child);
        return child;
    }

    /** Renames by replacing the name identifier with a new leaf of the same type. */
    protected PsiElement renameIdentifier(String name) {
        PsiElement id = nameIdentifier();
        if (!(id instanceof LeafPsiElement leaf)) {
            throw new UnsupportedOperationException("No name identifier to rename in " + this);
        }
        LeafPsiElement fresh = leaf instanceof PsiIdentifierImpl ? new PsiIdentifierImpl(name)
                : new LeafPsiElement(leaf.getElementType(), name);
        leaf.replace(fresh);
        return this;
    }

    private static StandInPsiElement detachedRoot(PsiElement element) {
        if (!(element instanceof StandInPsiElement s)) {
            throw new IllegalArgumentException("Not a stand-in PSI node: " + element);
        }
        if (s.parent != null || s instanceof StandInPsiFile) {
            throw new IllegalArgumentException("Only a node built apart from any file (a fragment) can be added: " + element);
        }
        return s;
    }

    private void changeText(int s, int e, String text, StandInPsiElement container) {
        changeTextOf(container, s, e, text);
    }

    /**
     * Replaces [s, e) of the root's text, growing or shrinking the container and its ancestors and
     * moving every other node that lies after the change.
     */
    private static void changeTextOf(StandInPsiElement container, int s, int e, String text) {
        StandInPsiElement root = container.root();
        int delta = text.length() - (e - s);
        List<StandInPsiElement> ancestors = new ArrayList<>();
        for (StandInPsiElement a = container; a != null; a = a.parent) {
            ancestors.add(a);
        }
        shiftAfter(root, s, e, delta, ancestors);
        if (root instanceof StandInPsiFile f) {
            f.textChanged(s, e, text);
        } else {
            String t = root.fragmentText == null ? "" : root.fragmentText;
            root.fragmentText = t.substring(0, s) + text + t.substring(e);
        }
    }

    private static void shiftAfter(StandInPsiElement node, int s, int e, int delta, List<StandInPsiElement> ancestors) {
        if (containsIdentity(ancestors, node)) {
            node.end += delta;
        } else if (node.start >= e) {
            node.start += delta;
            node.end += delta;
        } else if (node.end > s) {
            // overlaps the change without holding it: keep its start, clip its end
            node.end = Math.max(node.start, node.end + delta);
        }
        for (StandInPsiElement c : node.children) {
            shiftAfter(c, s, e, delta, ancestors);
        }
    }

    private static boolean containsIdentity(List<StandInPsiElement> list, StandInPsiElement e) {
        for (StandInPsiElement x : list) {
            if (x == e) {
                return true;
            }
        }
        return false;
    }

    private void shiftSubtree(int delta) {
        start += delta;
        end += delta;
        for (StandInPsiElement c : children) {
            c.shiftSubtree(delta);
        }
    }

    /** Replaces a child node with another in the tree structure only (the builders' and resolvers' set-up). */
    protected void setChildAt(int index, StandInPsiElement child) {
        children.set(index, child);
        child.parent = this;
    }

    @Override
    public String toString() {
        String n = this instanceof PsiNamedElement ne ? ne.getName() : null;
        String kind = getClass().getSimpleName();
        return n != null ? kind + ":" + n : kind;
    }
}
