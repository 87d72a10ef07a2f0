/*
 * A scroll pane that shows references either as a flat RefList or as a grouped RefTree. The view
 * is built at once from given data, or later from a supplier. Supplier constructors first show a
 * loading panel, run the supplier as a non-blocking read action on the app executor, and swap in
 * the view on the UI thread when it finishes. Every path stores the reference total in count and
 * calls retitle. retitle only changes the tab title once count is known and setTabbed has supplied
 * the tab.
 */
package com.obriro.elements.ext.explorer.refview;

import com.obriro.elements.service.explorer.IAsyncRightTabComponent;
import com.obriro.elements.utils.Formats;
import com.google.common.collect.Lists;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.util.Disposer;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBLoadingPanel;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JTabbedPane;

public class RefPanel extends JBScrollPane implements IAsyncRightTabComponent {

    /**
     * -1 means the total is not yet known, and retitle does nothing while it stays there.
     */
    private int count = -1;
    private JTabbedPane tabbed;
    private int tabInd;
    /**
     * retitle reads the current title from the tab itself rather than from this field.
     */
    private String tabTitle;

    public RefPanel(List<PsiElement> elements) {
        this.setBorder(null);
        var view = new RefList(elements);
        this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
        this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
        this.setViewportView(view);
        count = elements.size();
        retitle();
    }

    public RefPanel(ListSupplier supplier) {
        this.setBorder(null);
        this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
        this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
        // The disposable owns the loading panel and is released when loading ends.
        Disposable disposable = Disposer.newDisposable("loadingDisposable");
        var loading = new JBLoadingPanel(new BorderLayout(), disposable);
        this.setViewportView(loading);
        // A non-blocking read action may be cancelled and restarted when a write action
        // intervenes, so supplier.get can run more than once before the result reaches the UI
        // thread.
        ReadAction.nonBlocking(supplier::get)
                .finishOnUiThread(ModalityState.current(), list -> {
                    this.setViewportView(new RefList(list));
                    count = list.size();
                    retitle();
                })
                .submit(AppExecutorUtil.getAppExecutorService())
                .onProcessed((r) -> {
                    // onProcessed also runs on failure, so the spinner stops and the disposable is
                    // released even when no list view was set.
                    loading.stopLoading();
                    Disposer.dispose(disposable);
                });
    }

    /**
     * count sums the sizes of all the groups' reference lists.
     */
    public RefPanel(RefTree.RefGroup... group) {
        this.setBorder(null);
        var view = new RefTree(Arrays.asList(group));
        this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
        this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
        this.setViewportView(view);
        count = count(Lists.newArrayList(group));
        retitle();
    }

    public RefPanel(TreeSupplier supplier) {
        this.setBorder(null);
        this.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
        this.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
        Disposable disposable = Disposer.newDisposable("disposable");
        var loading = new JBLoadingPanel(new BorderLayout(), disposable);
        this.setViewportView(loading);
        ReadAction.nonBlocking(supplier::get)
                .finishOnUiThread(ModalityState.current(), list -> {
                    this.setViewportView(new RefTree(list));
                    count = count(list);
                    retitle();
                })
                .submit(AppExecutorUtil.getAppExecutorService())
                .onProcessed((r) -> {
                    loading.stopLoading();
                    Disposer.dispose(disposable);
                });
    }

    @Override
    public void setTabbed(JTabbedPane tabbed, int tabInd, String tabTitle) {
        this.tabbed = tabbed;
        this.tabInd = tabInd;
        this.tabTitle = tabTitle;
    }

    private synchronized void retitle() {
        // A positive total is appended, so "Usages" with 3 becomes "Usages (3)". A total of 0
        // leaves the title unchanged but drawn in suffix style.
        if (count >= 0 && tabbed != null) {
            String title = tabbed.getTitleAt(tabInd);
            if (count > 0) {
                tabbed.setTitleAt(tabInd, Formats.html(Formats.plain(title + " (" + count + ")")));
            } else {
                tabbed.setTitleAt(tabInd, Formats.html(Formats.suffix(title)));
            }
        }
    }

    /**
     * Groups whose refs is null add nothing; for example, groups with 2, null and 3 refs give 5.
     */
    private int count(List<RefTree.RefGroup> group) {
        int count = 0;
        for (RefTree.RefGroup g : group) {
            if (g.refs() != null)
                count += g.refs().size();
        }
        return count;
    }

    /**
     * Supplier<List<PsiElement>> and Supplier<List<RefGroup>> erase to the same type, so these
     * subclasses are what let the two supplier constructors overload.
     */
    public static abstract class ListSupplier implements Supplier<List<PsiElement>> {

    }

    public static abstract class TreeSupplier implements Supplier<List<RefTree.RefGroup>> {

    }
}
