/*
 * Shows element structure as a read-only tree and routes selections to tool views. When a node is
 * selected or focused, the tree asks `IExplorerService` for the tools matching that node and calls
 * `selected` on each one. It then hands the resulting list to the `ToolHolder` set through
 * `setHolder`. `update` refreshes a single element node, found by walking group, role and PSI
 * levels below the root. Until a holder is set, tools are still notified, but nothing is shown.
 */
package com.obriro.elements.ext.explorer.structureview;

import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.explorer.ExplorerElement;
import com.obriro.elements.service.explorer.IExplorerService;
import com.obriro.elements.service.explorer.ToolController;
import com.obriro.elements.service.explorer.ToolHolder;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.ui.AbstractTree;
import com.obriro.elements.ui.ViewTreeRenderer;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * Structure tree
 *
 */
public class StructureTree extends AbstractTree implements ToolController {

    /**
     * Stays null until `setHolder` is called; every display path checks it first.
     */
    private ToolHolder holder;

    public StructureTree(Project project, ElementNode root) {
        super(project, root);
        // `build` runs before editing is disabled, and `editor()` returns null, so nodes can never
        // be edited in place.
        build();
        tree.setEditable(false);
    }

    @Override
    public ElementNode focusOn(PsiElement pe) {
        // Focusing programmatically on a roled element refreshes the tool views in the same way a
        // user selection does.
        ElementNode en = super.focusOn(pe);
        if (en instanceof RoledPsiNode ren) {
            roledPsiSelected(ren);
        }
        return en;
    }

    @Override
    public void update(RoledPsiElement rpe) {
        // An invalidated PSI element is ignored rather than searched for.
        if (!rpe.psi().isValid()) {
            return;
        }
        // The lookup walks three levels: group category, then role category, then the PSI node. If
        // any level is missing, the method returns without changing anything.
        ElementNode l1n = categoryChild(root, rpe.stack().group());
        if (l1n == null) {
            return;
        }
        ElementNode l2n = categoryChild(l1n, rpe.stack().role());
        if (l2n == null) {
            return;
        }
        ElementNode l3n = psiChild(l2n, rpe.psi());
        if (l3n == null) {
            return;
        }
        // The node is reset first so that the structure-changed event makes the view re-read the
        // node's fresh children.
        l3n.reset();
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        model.nodeStructureChanged(l3n);
    }

    @Override
    protected void categoryDoubleClicked(CategoryNode node) {
    }

    @Override
    protected TreeCellRenderer render() {
        return new ViewTreeRenderer(600);
    }

    @Override
    protected TreeCellEditor editor() {
        return null;
    }

    @Override
    protected void roledPsiSelected(RoledPsiNode node) {
        // The tool lookup and the `selected` calls run as a non-blocking read action. That action
        // waits for smart mode and is dropped once the project is disposed.
        ReadAction.nonBlocking(() -> {
            List<ExplorerElement> el = ServiceManager.getService(project, IExplorerService.class).tools(node);
            el.forEach(e -> e.selected(node));
            return el;
        }).inSmartMode(project).expireWhen(() -> project.isDisposed()).finishOnUiThread(ModalityState.defaultModalityState(), (context) -> {
            if (this.holder != null) {
                holder.show(context);
            }
        }).submit(AppExecutorUtil.getAppExecutorService());
    }

    @Override
    protected void otherSelected(ElementNode node) {
        // Unlike the roled case, this runs synchronously on the calling thread, without a read
        // action or smart-mode wait.
        List<ExplorerElement> el = ServiceManager.getService(project, IExplorerService.class).tools(node);
        el.forEach(e -> e.selected(node));
        if (this.holder != null) {
            this.holder.show(el);
        }
    }

    @Override
    protected void roledPsiDoubleClicked(RoledPsiNode node) {
        // Navigation is deferred to a later event-dispatch cycle and runs inside a write action.
        // Elements that are not `Navigatable` or cannot navigate are ignored.
        ApplicationManager.getApplication().invokeLater(() -> WriteAction.run(() -> {
            PsiElement pe = node.getRoled().psi();
            if (pe instanceof Navigatable ne && ne.canNavigate()) {
                ne.navigate(true);
            }
        }));
    }

    @Override
    public void setHolder(ToolHolder holder) {
        this.holder = holder;
    }

}
