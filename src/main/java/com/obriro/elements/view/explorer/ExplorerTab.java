/*
 * A side-by-side splitter that shows a category node's panel on the left and, on the right, tool
 * tabs built by show. The divider position is stored in the project's ExplorerService and restored
 * for each new tab. The last chosen right-hand tab label is stored there too, so the next show can
 * select a matching tab. Disposing tells the node's category listeners that the explorer closed,
 * then disposes both sides.
 */
package com.obriro.elements.view.explorer;

import com.obriro.elements.service.explorer.ExplorerElement;
import com.obriro.elements.service.explorer.ExplorerService;
import com.obriro.elements.service.explorer.IAsyncRightTabComponent;
import com.obriro.elements.service.explorer.IExplorerTab;
import com.obriro.elements.service.explorer.ToolHolder;
import com.obriro.elements.service.view.CategoryEvent;
import com.obriro.elements.service.view.CategoryNode;
import com.obriro.elements.service.view.IViewPanel;
import com.obriro.elements.service.view.ViewService;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.ui.JBSplitter;
import com.intellij.ui.components.JBTabbedPane;

import java.util.List;

import javax.swing.JComponent;

public class ExplorerTab extends JBSplitter implements ToolHolder, Disposable, IExplorerTab {

    private CategoryNode node;
    private Project project;

    public ExplorerTab(Project p, JComponent panel, CategoryNode n) {
        // false gives a horizontal split, with the first component on the left and the second on
        // the right.
        super(false);
        node = n;
        project = p;
        setDividerWidth(4);
        setFocusable(true);
        setFirstComponent(panel);
        setSecondComponent(null);
        var es = ExplorerService.getInstance(p);
        // -1 means no proportion has been stored yet, so the splitter keeps its default.
        if (es.getRight() != -1f) {
            setProportion(es.getRight());
        }
        addPropertyChangeListener(evt -> {
            if (evt.getPropertyName().equals("proportion")) {
                es.setRight((Float) evt.getNewValue());
            }
        });
    }

    @Override
    public void show(List<ExplorerElement> elements) {
        var es = ExplorerService.getInstance(project);
        // Runs later on the event thread, and each call disposes the previous right-hand side
        // before replacing it.
        ApplicationManager.getApplication().invokeLater(() -> {
            disposeSecond();
            ExplorerToolsTabbed tabbed = new ExplorerToolsTabbed();
            elements.forEach(e -> {
                var c = e.eComponent();
                // Elements without a component get no tab.
                if (c != null) {
                    var s = e.eTitle();
                    tabbed.addTab(s, e.eIcon(), c);
                    if (c instanceof IAsyncRightTabComponent rtc) {
                        // Right after addTab, the new tab's index is the tab count minus one.
                        rtc.setTabbed(tabbed, tabbed.getTabCount() - 1, s);
                    }
                }
            });
            String lab = es.getLastRightTab();
            if (lab != null && !lab.trim().isEmpty()) {
                // Если последний таб так же есть среди на доступных - ставим текущим
                for (int i = 0; i < tabbed.getTabCount(); i++) {
                    // Matching is by prefix. A stored label Usages selects the first tab whose
                    // title starts with it, such as Usages (5).
                    if (tabbed.getLabel(i).startsWith(lab)) {
                        tabbed.setSelectedIndex(i);
                        break;
                    }
                }
            }
            // The listener is added after the restore, so restoring the selection does not
            // overwrite the stored label.
            tabbed.addChangeListener(e -> {
                int ind = tabbed.getSelectedIndex();
                String lab2 = tabbed.getLabel(ind);
                es.setLastRightTab(lab2);

            });
            setSecondComponent(tabbed);
        });
    }

    @Override
    public void dispose() {
        // Listeners receive EXPLORER_CLOSED before either side is disposed.
        var ce = new CategoryEvent(node, CategoryEvent.TYPE.EXPLORER_CLOSED);
        node.categoryListeners().forEach(l -> l.categoryProcessed(ce));
        disposeFirst();
        disposeSecond();
        super.dispose();
    }

    private void disposeFirst() {
        JComponent comp = getFirstComponent();
        if (comp instanceof Disposable d) {
            d.dispose();
        }
        if (comp instanceof IViewPanel p) {
            // A left panel that is an IViewPanel is also unregistered from the project's
            // ViewService.
            ViewService.getInstance(project).removeViewPanel(p);
        }
    }

    private void disposeSecond() {
        JComponent comp = getSecondComponent();
        if (comp instanceof Disposable d) {
            d.dispose();
        }
        // Each tab component that is Disposable is disposed, as well as the pane itself.
        if (comp instanceof JBTabbedPane t) {
            var c = t.getTabCount();
            for (int i = 0; i < c; i++) {
                if (t.getComponentAt(i) instanceof Disposable d2) {
                    d2.dispose();
                }
            }
        }
    }

    public CategoryNode getNode() {
        return node;
    }
}
