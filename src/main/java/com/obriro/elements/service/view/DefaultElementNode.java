/*
 * Lazily built Swing tree node whose children come from an IViewContent. The first tree query runs
 * init, which calls update; update builds a sorted child list under IntelliJ read access, and
 * applyChildren installs it. After reset marks the node stale, the next query rebuilds the list
 * and diffs it against the old one. Matching old node objects are kept, and the inserted and
 * removed indexes are reported through content.childrenChanged.
 */
package com.obriro.elements.service.view;

import com.obriro.elements.utils.Icons;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.WriteIntentReadAction;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class DefaultElementNode implements ElementNode {

    /**
     * Supplies child producers through nodesFor and receives change reports. The same content is
     * passed to every child built here.
     */
    protected IViewContent content;
    protected boolean allowChildren;
    protected List<ElementNode> children;
    private ElementNode parent;
    /**
     * Stale flag, set by reset and cleared when applyChildren diffs. While it is set, every init
     * triggers an update.
     */
    private boolean reseted = false;

    @Override
    public void content(IViewContent content) {
        this.content = content;
    }
    
    /**
     * Returns true only when the node changes from fresh to stale. A second reset before the next
     * rebuild returns false, so callers can react just once.
     */
    @Override
    public synchronized boolean reset() {
        if (reseted) {
            return false;
        }
        reseted = true;
        return true;
    }

    @Override
    public void update() {
        List<ElementNode> children = createChildrenWithReadAccess();
        applyChildren(children);
    }

    /**
     * If there is no list yet, the new one is installed directly. If a list exists but is not
     * stale, the new list is dropped, so rebuilding without a reset changes nothing.
     */
    private synchronized void applyChildren(List<ElementNode> children) {
        if (this.children == null) {
            this.children = children;
        } else if (reseted) {
            reseted = false;
            // Removal pass over the old list. Each old node is searched for in the new list
            // starting at nf, the count of old nodes matched so far. Example: old [A, B, C], new
            // [A, C, D]. A matches at 0; searching from 1 finds no B, so B is removed at old index
            // 1; C matches at 1.
            List<Integer> insInds = new ArrayList<>();
            List<Integer> remInds = new ArrayList<>();
            List<ElementNode> removed = new ArrayList<>();
            for (int oi = 0, nf = 0; oi < this.children.size(); oi++) {
                ElementNode on = this.children.get(oi);
                int p = position(on, children, nf);
                if (p == -1) {
                    remInds.add(oi);
                    removed.add(on);
                } else {
                    nf += 1;
                }
            }
            // Finds insertions the same way against the old list. In the example, D is inserted at
            // new index 2. A matched position keeps the old node object, which the tree holds.
            for (int ni = 0, of = 0; ni < children.size(); ni++) {
                ElementNode nn = children.get(ni);
                int p = position(nn, this.children, of);
                if (p == -1) {
                    insInds.add(ni);
                } else {
                    children.set(ni, this.children.get(p));
                    of += 1;
                }
            }
            // If nothing was inserted or removed, the old list stays and no event is sent.
            // Otherwise the new list, which now holds the reused old nodes, replaces it.
            if (!insInds.isEmpty() || !remInds.isEmpty()) {
                this.children = children;
                content.childrenChanged(this, indexes(insInds), indexes(remInds), removed.toArray(new ElementNode[0]));
            }
        }
    }

    private List<ElementNode> createChildrenWithReadAccess() {
        // On the event dispatch thread the build runs in a write-intent read action. On other
        // threads it runs on the calling thread as a non-blocking read action.
        if (ApplicationManager.getApplication().isDispatchThread()) {
            return WriteIntentReadAction.compute(this::createChildren);
        } else {
            return ReadAction.nonBlocking(this::createChildren).executeSynchronously();
        }
    }

    private List<ElementNode> createChildren() {
        List<ElementNode> children = new ArrayList<>();
        if (allowChildren) {
            // Each ViewNode for this node adds its own nodes. Content is set on each child before
            // sorting because the default comparator reads title, and DefaultRoledPsiNode can only
            // render a title after content has set its renderer.
            content.nodesFor(this).forEach(n -> children.addAll(n.createChildren(this)));
            children.forEach(n -> { n.content(content); n.setParent(this); });
            children.sort(comparator());
        }
        return children;
    }

    @Override
    public List<? extends ElementNode> childrenList() {
        init();
        return children != null ? children : List.of();
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
        init();
        return children.get(childIndex);
    }

    @Override
    public int getChildCount() {
        init();
        return children.size();
    }

    @Override
    public TreeNode getParent() {
        return parent;
    }

    @Override
    public void setParent(ElementNode parent) {
        this.parent = parent;
    }

    /**
     * Uses List.indexOf, which compares with equals(Object), not with the private node matching
     * used by the diff. Returns -1 if the node is not a child.
     */
    @Override
    public int getIndex(TreeNode node) {
        init();
        return children.indexOf(node);
    }

    @Override
    public boolean getAllowsChildren() {
        return allowChildren;
    }

    @Override
    public void setAllowsChildren(boolean children) {
        this.allowChildren = children;
    }

    @Override
    public boolean isLeaf() {
        init();
        return children.isEmpty();
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        init();
        return new Enumeration<ElementNode>() {
            int count = 0;
            @Override
            public boolean hasMoreElements() {
                return count < children.size();
            }

            @Override
            public ElementNode nextElement() {
                synchronized (children) {
                    if (count < children.size()) {
                        return children.get(count++);
                    }
                }
                throw new NoSuchElementException("Vector Enumeration");
            }
        };
    }

    @Override
    public String title() {
        return "";
    }

    @Override
    public String tip() {
        return "";
    }

    @Override
    public Icon icon() {
        return Icons.EMPTY;
    }

    @Override
    public String group() {
        return "All";
    }

    protected int[] indexes(List<Integer> inds) {
        int[] arr = new int[inds.size()];
        for (int i = 0; i < inds.size(); i++) {
            arr[i] = inds.get(i);
        }
        return arr;
    }

    /**
     * The flags are read under the monitor, but update runs outside it. If two threads both
     * rebuild, the first list applied wins and applyChildren drops the other.
     */
    private void init() {
        boolean updateRequired;
        synchronized (this) {
            updateRequired = children == null || reseted;
        }
        if (updateRequired) {
            update();
        }
    }

    /**
     * RoledPsiNode is checked before PsiNode. Nodes of any other kind match when their classes are
     * equal, so two plain nodes of the same class always match.
     */
    private boolean equals(ElementNode n1, ElementNode n2) {
        if (n1 instanceof RoledPsiNode rn1 && n2 instanceof RoledPsiNode rn2) {
            return rn1.getRoled().equals(rn2.getRoled());
        } else if (n1 instanceof PsiNode pn1 && n2 instanceof PsiNode pn2) {
            return pn1.getPsi().equals(pn2.getPsi());
        } else if (n1 instanceof CategoryNode cn1 && n2 instanceof CategoryNode cn2) {
            return cn1.getCategory().equals(cn2.getCategory());
        }
        return n1.getClass() == n2.getClass();
    }

    /**
     * Returns the first index at or after shift whose node matches n, or -1 if there is none,
     * which includes the case where shift is past the end.
     */
    private int position(ElementNode n, List<ElementNode> nl, int shift) {
        for (int i = shift; i < nl.size(); i++) {
            if (equals(nl.get(i), n)) {
                return i;
            }
        }
        return -1;
    }
}
