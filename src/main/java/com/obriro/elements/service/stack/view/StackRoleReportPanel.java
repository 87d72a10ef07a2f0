/*
 * Swing panel that renders a StackRoleReport as a two-level tree. Under a hidden root there is one
 * node per role key of the report's role map, and under each role one leaf per element, labelled
 * from its PSI. The constructor builds the scroll pane and tree once, and setStackRoleReport swaps
 * in a fresh model on every call, so the same panel can be refilled.
 */
package com.obriro.elements.service.stack.view;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.stack.StackRoleReport;
import com.intellij.openapi.ui.VerticalFlowLayout;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.ui.treeStructure.Tree;

import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class StackRoleReportPanel extends JBPanel {
    public StackRoleReportPanel() {
        setLayout(new VerticalFlowLayout());
        sp = new JBScrollPane();
        add(sp);
        tree = new Tree();
        sp.setViewportView(tree);
    }

    protected JBScrollPane sp;
    protected Tree tree;

    /**
     * Rebuilds the whole tree from scratch; nodes follow the iteration order of the role map and
     * of each element set.
     */
    public void setStackRoleReport(StackRoleReport r) {
        DefaultMutableTreeNode rn = new DefaultMutableTreeNode("All roles");
        Set<Map.Entry<String, Set<RoledPsiElement>>> rms = r.getRoleMap().entrySet();
        for (Map.Entry<String, Set<RoledPsiElement>> rme : rms) {
            DefaultMutableTreeNode rsn = new DefaultMutableTreeNode(rme.getKey());
            rn.add(rsn);
            Set<RoledPsiElement> rel = rme.getValue();
            for (RoledPsiElement re : rel) {
                String title = null;
                PsiElement pe = re.psi();
                // An element without PSI still gets a leaf, labelled with a placeholder rather
                // than being skipped.
                if (pe == null) {
                    title = "[PSI not defined]";
                } else if (pe instanceof PsiClass) {
                    title = ((PsiClass) pe).getQualifiedName();
                } else if (pe instanceof PsiField) {
                    // The parent is cast to PsiClass, so this branch expects a field declared
                    // directly in a class; a field "count" in class com.a.B is labelled
                    // "com.a.B.count", and a null parent gives "[Class not defined].count".
                    PsiClass pc = (PsiClass) pe.getParent();
                    if (pc == null) {
                        title = "[Class not defined]." + ((PsiField) pe).getName();
                    } else {
                        title = pc.getQualifiedName() + "." + ((PsiField) pe).getName();
                    }
                } else if (pe instanceof PsiMethod) {
                    // Same labelling as for fields, with the method name after the class name and
                    // a "[Method not defined]." prefix when the parent is null.
                    PsiClass pc = (PsiClass) pe.getParent();
                    if (pc == null) {
                        title = "[Method not defined]." + ((PsiMethod) pe).getName();
                    } else {
                        title = pc.getQualifiedName() + "." + ((PsiMethod) pe).getName();
                    }
                } else {
                    // Any other PSI kind falls back to its toString() text.
                    title = pe.toString();
                }
                DefaultMutableTreeNode cn = new DefaultMutableTreeNode(title);
                rsn.add(cn);
            }
        }
        tree.setModel(new DefaultTreeModel(rn));
        // Row 0 is still the root while it is visible, so expanding it here opens the role level
        // before the root is hidden on the next line.
        tree.expandRow(0);
        tree.setRootVisible(false);
    }
}
