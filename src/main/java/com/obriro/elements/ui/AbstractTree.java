/*
 * Shows an ElementNode hierarchy in a scrollable Swing Tree with the root hidden, and sends
 * selection and double-click events to hooks that subclasses can override. The tree is created
 * lazily: the first refresh() calls build(), which makes the Tree, installs the subclass's
 * render() and editor(), wires the listeners and adds the scroll pane. Later refresh() calls only
 * re-run the node reset walk. Until build() runs the tree field is null, so reset, expandAll,
 * collapseAll and focusOnParent do nothing. Selecting a PSI-backed node moves the editor to its
 * element on a later event-queue turn.
 */
package com.obriro.elements.ui;

import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.IViewPanel;
import com.obriro.elements.service.view.PsiNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.ui.treeStructure.Tree;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ScrollPaneConstants;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractTree extends JBPanel implements IViewPanel {

    protected Project project;
    protected JBScrollPane sp;
    protected ElementNode root;
    /**
     * Null until build() runs; reset, expandAll, collapseAll and focusOnParent return early while
     * it is null.
     */
    protected Tree tree;

    /**
     * The scroll pane is made here but is only added to the panel, with the tree as its view, in
     * build(), so the panel stays empty until then. With horizontal scrolling turned off, content
     * wider than the view is clipped instead of scrolled.
     */
    public AbstractTree(Project project, ElementNode root) {
        this.project = project;
        this.root = root;
        this.setBorder(null);
        this.sp = new JBScrollPane();
        sp.setBorder(null);
        sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.setLayout(new BorderLayout());
    }

    @Override
    public void reset() {
        // Unlike update(), this also collapses the root's children after the reset walk.
        if (tree != null) {
            resetFrom(root);
            collapseAll();
        }
    }

    @Override
    public void refresh() {
        System.currentTimeMillis();
        // The first call builds the tree; every later call only re-runs the reset walk from root.
        if (tree == null) {
            build();
        } else {
            update();
        }
    }

    @Override
    public Tree tree() {
        return tree;
    }

    public void expandAll() {
        if (root == null || tree == null) {
            return;
        }
        // Starts from the path holding only root and expands every node below it, depth first; in
        // JTree, expanding a path that ends in a leaf has no effect.
        expandChildren(root, new TreePath(root));
    }

    public void collapseAll() {
        if (root == null || tree == null) {
            return;
        }
        // Only the paths to the root's direct children are collapsed; deeper paths are not touched
        // directly.
        root.childrenList().forEach(c -> tree.collapsePath(new TreePath(new Object[]{root, c})));
    }

    public void focusOnParent() {
        if (tree == null) {
            return;
        }
        int[] sa = tree.getSelectionRows();
        // With no selected row there is nothing to move up from.
        if (sa == null || sa.length <= 0) {
            return;
        }
        TreePath pa = tree.getSelectionModel().getLeadSelectionPath();
        // A one-element path has no parent to select.
        if (pa.getPath().length <= 1) {
            return;
        }
        // The parent's row is looked up now, but selecting and scrolling run later on the event
        // queue; the local sp shadows the scroll pane field. For example, a lead path of root, A,
        // B selects A's row.
        int sp = tree.getRowForPath(pa.getParentPath());
        ApplicationManager.getApplication().invokeLater(() -> {
            tree.setSelectionRow(sp);
            tree.scrollRowToVisible(sp);
        });
    }

    /**
     * Finds the node depth first with findPsi and returns it, or null when nothing matches. row()
     * is shifted down by one before use, so a node reporting row 5 selects tree row 4. Selection
     * happens at once and scrolling is deferred. The tree is read without a null check, so build()
     * must have run first.
     */
    public ElementNode focusOn(PsiElement pe) {
        ElementNode en = findPsi(root, pe);
        if (en != null) {
            int toRow = en.row() - 1;
            tree.setSelectionRow(toRow);
            ApplicationManager.getApplication().invokeLater(() -> tree.scrollRowToVisible(toRow));
        }
        return en;
    }

    @Override
    @Nullable
    public ElementNode findElementNode(String category) {
        // Looks for a CategoryNode with an equal category among the root's children, then among
        // each child's children in list order, returning the first match. Categories deeper than
        // two levels are not found, and null is returned when nothing matches.
        ElementNode elementNode = categoryChild(root, category);
        if (elementNode == null) {
            for (ElementNode node : root.childrenList()) {
                elementNode = categoryChild(node, category);
                if (elementNode != null) {
                    return elementNode;
                }
            }
        }
        return elementNode;
    }

    /**
     * Uses the same type dispatch as a double-click, but runs at once rather than deferred.
     * RoledPsiNode is tested before PsiNode, and any other component, null included, does nothing.
     */
    public void navigateFromNode() {
        Object lp = tree.getLastSelectedPathComponent();
        if (lp instanceof RoledPsiNode roledNode) {
            roledPsiDoubleClicked(roledNode);
        } else if (lp instanceof PsiNode psiNode) {
            psiDoubleClicked(psiNode);
        } else if (lp instanceof CategoryNode categoryNode) {
            categoryDoubleClicked(categoryNode);
        }
    }

    protected abstract TreeCellRenderer render();

    protected abstract TreeCellEditor editor();

    protected void build() {
        this.tree = new Tree(root);
        // A toggle count of 0 stops clicks from expanding or collapsing nodes, so double-clicks
        // reach only the listener below.
        tree.setToggleClickCount(0);
        tree.setCellRenderer(render());
        tree.setCellEditor(editor());
        tree.setEditable(false);
        tree.setRootVisible(false);
        sp.setViewportView(tree);
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // The selected component is read at press time, and the matching hook runs on a
                // later event-queue turn.
                if (e.getClickCount() == 2) {
                    Object lp = tree.getLastSelectedPathComponent();
                    ApplicationManager.getApplication().invokeLater(() -> {
                        if (lp instanceof RoledPsiNode roledNode) {
                            roledPsiDoubleClicked(roledNode);
                        } else if (lp instanceof PsiNode psiNode) {
                            psiDoubleClicked(psiNode);
                        } else if (lp instanceof CategoryNode categoryNode) {
                            categoryDoubleClicked(categoryNode);
                        }
                    });
                }
            }
        });
        tree.addTreeSelectionListener(e -> {
            Object lp = tree.getLastSelectedPathComponent();
            // A cleared selection yields null, which the null case passes to otherSelected, so
            // overrides must accept null. Any other node type is cast to ElementNode.
            switch (lp) {
                case RoledPsiNode roledPsiNode -> roledPsiSelected(roledPsiNode);
                case PsiNode psiNode -> psiSelected(psiNode);
                case CategoryNode categoryNode -> categorySelected(categoryNode);
                case null, default -> otherSelected((ElementNode) lp);
            }
        });
        this.add(sp);
        // Deferred so it runs after the tree is installed. With the root hidden, row 0 is the
        // root's first child, so a root with exactly one child opens with that child expanded.
        ApplicationManager.getApplication().invokeLater(() -> {
            Tree tree = this.tree;
            if (tree != null && root != null && tree.getModel().getChildCount(root) == 1) {
                tree.expandRow(0);
            }
        });
    }

    protected void update() {
        // Only re-runs the node reset walk; unlike reset(), expansion is not collapsed.
        resetFrom(root);
    }

    /**
     * Runs on a later event-queue turn inside WriteAction.run. It navigates only when the roled
     * psi() is a Navigatable that reports canNavigate(); a null psi fails the instanceof and
     * nothing happens. navigate(true) also requests focus.
     */
    protected void roledPsiSelected(RoledPsiNode node) {
        ApplicationManager.getApplication().invokeLater(() -> {
            WriteAction.run(() -> {
                PsiElement element = node.getRoled().psi();
                if (element instanceof Navigatable ne) {
                    if (ne.canNavigate()) {
                        ne.navigate(true);
                    }
                }
            });
        });
    }

    /**
     * Same as roledPsiSelected, but uses the node's own getPsi().
     */
    protected void psiSelected(PsiNode node) {
        ApplicationManager.getApplication().invokeLater(() -> {
            WriteAction.run(() -> {
                PsiElement element = node.getPsi();
                if (element instanceof Navigatable ne) {
                    if (ne.canNavigate()) {
                        ne.navigate(true);
                    }
                }
            });
        });
    }

    /**
     * This hook and the four below do nothing unless a subclass overrides them.
     */
    protected void categorySelected(CategoryNode node) {
    }

    protected void otherSelected(ElementNode node) {
    }

    protected void roledPsiDoubleClicked(RoledPsiNode node) {
    }

    protected void psiDoubleClicked(PsiNode node) {
    }

    protected void categoryDoubleClicked(CategoryNode node) {
    }

    /**
     * Returns the first direct child that is a CategoryNode whose category equals the argument, or
     * null; only one level is searched.
     */
    protected ElementNode categoryChild(ElementNode parent, String category) {
        return parent.childrenList().stream()
                .filter(c -> (c instanceof CategoryNode cn && cn.getCategory().equals(category)))
                .findFirst().orElse(null);
    }

    /**
     * Returns the first direct child that is a RoledPsiNode whose roled psi() equals psi, or null.
     */
    protected ElementNode psiChild(ElementNode parent, PsiElement psi) {
        return parent.childrenList().stream()
                .filter(c -> (c instanceof RoledPsiNode cn && cn.getRoled().psi().equals(psi)))
                .findFirst().orElse(null);
    }

    private void resetFrom(ElementNode node) {
        // reset() is called on each node, and the walk descends only when it returns true, so a
        // false result skips that node's whole subtree.
        if (node.reset()) {
            node.childrenList().forEach(this::resetFrom);
        }
    }

    private void expandChildren(ElementNode node, TreePath path) {
        tree.expandPath(path);
        node.childrenList().forEach(c -> {
            expandChildren(c, path.pathByAddingChild(c));
        });
    }

    /**
     * Pre-order, depth-first search that returns the first match; parent itself is never compared.
     * A PsiNode matches on getPsi(). A RoledPsiNode matches when any non-null ref(), psi() or
     * anchor() equals pe. Children that do not match are still searched below.
     */
    private ElementNode findPsi(ElementNode parent, PsiElement pe) {
        for (ElementNode child : parent.childrenList()) {
            if (child instanceof PsiNode pn) {
                if (pn.getPsi().equals(pe)) {
                    return child;
                }
            } else if (child instanceof RoledPsiNode rpn) {
                if ((rpn.getRoled().ref() != null && rpn.getRoled().ref().equals(pe))
                        || (rpn.getRoled().psi() != null && rpn.getRoled().psi().equals(pe))
                        || (rpn.getRoled().anchor() != null && rpn.getRoled().anchor().equals(pe))) {
                    return child;
                }
            }
            ElementNode fn = findPsi(child, pe);
            if (fn != null) {
                return fn;
            }
        }
        return null;
    }

}
