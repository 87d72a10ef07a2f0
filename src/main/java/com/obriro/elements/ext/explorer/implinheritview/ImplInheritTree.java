/*
 * Builds a tree with one visible top node for the class behind the element's ref(). Under it, for
 * each method of that class, goes the first method of the psi() class with the same name and
 * parameter count. The constructor converts both elements to UAST classes at once. Filling the
 * method nodes, setting the renderer and selection listener, expanding, and adding the tree to the
 * panel all happen in a later UI-thread task, so the panel stays empty until it runs. Selecting a
 * node opens its source in the editor.
 */
package com.obriro.elements.ext.explorer.implinheritview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.WriteAction;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiMethod;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.treeStructure.Tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Objects;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.renderer.DefaultTreeRenderer;
import org.jetbrains.uast.UClass;
import org.jetbrains.uast.UMethod;
import org.jetbrains.uast.UastContextKt;

public class ImplInheritTree extends JBPanel {

    private final Tree tree;

    public ImplInheritTree(RoledPsiElement rpe) {
        // basic properties
        this.setBorder(null);
        this.setLayout(new BorderLayout());
        // tree init
        var root = new DefaultMutableTreeNode("root");
        // requireNonNull throws a NullPointerException here, during construction, when either
        // element cannot be converted to a UClass.
        var implClass = Objects.requireNonNull(UastContextKt.toUElement(rpe.psi(), UClass.class));
        var refClass = Objects.requireNonNull(UastContextKt.toUElement(rpe.ref(), UClass.class));
        // The only child of the hidden root stands for the ref class, and every method node is
        // added beneath it.
        var sourceNode = new PsiNode(refClass.getSourcePsi());
        root.add(sourceNode);
        tree = new Tree(root);
        // fill data later on the UI thread
        ApplicationManager.getApplication().invokeLater(() -> {
            // Reading UAST methods needs read access, which ReadAction.run supplies inside the
            // UI-thread task.
            ReadAction.run(() -> {
                UMethod[] sourceMethods = implClass.getMethods();
                // Matching compares only name and parameter count, and the ref class's method
                // order sets the child order. For example, ref foo(int) against impl methods
                // foo(String) then foo(int) adds foo(String). A ref method with no match adds
                // nothing. Two ref methods with the same name and count both add the same impl
                // method.
                for (UMethod targetMethod : refClass.getMethods()) {
                    for (UMethod sourceMethod : sourceMethods) {
                        if (sourceMethod.getName().equals(targetMethod.getName()) && sourceMethod.getUastParameters().size() == targetMethod.getUastParameters().size()) {
                            var method = new PsiNode(sourceMethod.getSourcePsi());
                            sourceNode.add(method);
                            break;
                        }
                    }
                }
            });
            // tree properties
            this.setBorder(null);
            this.setLayout(new BorderLayout());
            // No click count toggles expansion, so a click only selects a node and the fully
            // expanded tree stays open.
            tree.setToggleClickCount(0);
            tree.setCellRenderer(new ImplInheritRenderer());
            tree.setEditable(false);
            // Hiding the root makes the ref class node the top row.
            tree.setRootVisible(false);
            // Only PsiNode selections navigate. Navigation is posted as a later UI-thread task and
            // run inside a write action. Elements that are not Navigatable, or that report they
            // cannot navigate, are ignored.
            tree.addTreeSelectionListener(e -> {
                var node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
                if (node instanceof PsiNode psiNode) {
                    ApplicationManager.getApplication().invokeLater(() -> {
                        WriteAction.run(() -> {
                            PsiElement ref = (PsiElement) psiNode.getUserObject();
                            if (ref instanceof Navigatable && ((Navigatable) ref).canNavigate()) {
                                ((Navigatable) ref).navigate(true);
                            }
                        });
                    });
                }
            });
            // expand all nodes
            this.expandChildren(root, new TreePath(root));
            // add the tree to panel
            this.add(tree, BorderLayout.CENTER);
        });
    }

    /**
     * Depth-first: expands this node's path, then recurses into each child with the path extended
     * by that child, so every node below ends up expanded. For a leaf, expandPath has no effect.
     */
    private void expandChildren(TreeNode node, TreePath path) {
        tree.expandPath(path);
        Enumeration<? extends TreeNode> e = node.children();
        while (e.hasMoreElements()) {
            TreeNode child = e.nextElement();
            expandChildren(child, path.pathByAddingChild(child));
        }
    }

    /**
     * Holds a PsiElement as its user object; the renderer and the selection listener both read it
     * back by that type.
     */
    private static class PsiNode extends DefaultMutableTreeNode {
        public PsiNode(PsiElement element) {
            this.setUserObject(element);
        }
    }

    /**
     * Builds a fresh label on every call and ignores the selection and focus flags. Values that
     * are not PsiNode, such as the hidden root, get an empty label.
     */
    private static class ImplInheritRenderer extends DefaultTreeRenderer {
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            var label = new JBLabel();
            if (value instanceof PsiNode) {
                Object object = ((PsiNode) value).getUserObject();
                if (object instanceof PsiClass psiClass) {
                    label.setIcon(AllIcons.Nodes.Class);
                    label.setText(Formats.html(Formats.plain(psiClass.getName()) + " " + Formats.suffix(canonical(psiClass))));
                } else if (object instanceof PsiMethod psiMethod) {
                    label.setIcon(AllIcons.Nodes.Method);
                    // The method's parent is cast to its class, whose canonical name is shown
                    // after the method name as the suffix.
                    PsiClass parentClass = (PsiClass) psiMethod.getParent();
                    label.setText(Formats.html(Formats.plain(psiMethod.getName()) + " " + Formats.suffix(canonical(parentClass))));
                } else {
                    // Any other PSI element shows its toString text in suffix style, with a
                    // generic icon.
                    label.setIcon(Icons.ANY);
                    label.setText(Formats.html(Formats.suffix(object.toString())));
                }
            }
            return label;
        }

        /**
         * The qualified name, e.g. package "a.b" and class "C" give "a.b.C"; without one, the
         * package and class name joined. Gives "" for a null class or a class outside a Java file.
         */
        private String canonical(PsiClass psiClass) {
            String canonicalName = "";
            if (psiClass != null) {
                PsiFile containingFile = psiClass.getContainingFile();
                if (containingFile instanceof PsiJavaFile) {
                    String qualified = psiClass.getQualifiedName();
                    canonicalName = qualified != null
                            ? qualified
                            : ((PsiJavaFile) containingFile).getPackageName() + "." + psiClass.getName();
                }
            }
            return canonicalName;
        }
    }
}
