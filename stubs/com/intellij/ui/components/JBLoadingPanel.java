// Stand-in for IntelliJ IDEA: com.intellij.ui.components.JBLoadingPanel.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel that shows a "Loading..." label over its content while loading; loading stops at
 * stopLoading or when the parent disposable is disposed.
 */
public class JBLoadingPanel extends JPanel {
    private final JPanel content;
    private final JLabel indicator = new JLabel("Loading...", SwingConstants.CENTER);
    private boolean loading;

    public JBLoadingPanel(LayoutManager layout, Disposable parent) {
        super(new BorderLayout());
        content = new JPanel(layout);
        super.addImpl(content, BorderLayout.CENTER, -1);
        Disposer.register(parent, this::stopLoading);
    }

    public JPanel getContentPanel() {
        return content;
    }

    public void startLoading() {
        if (!loading) {
            loading = true;
            super.addImpl(indicator, BorderLayout.NORTH, -1);
            revalidate();
            repaint();
        }
    }

    public void stopLoading() {
        if (loading) {
            loading = false;
            remove(indicator);
            revalidate();
            repaint();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /** Components added to this panel go to its content panel. */
    @Override
    protected void addImpl(java.awt.Component comp, Object constraints, int index) {
        content.add(comp, constraints, index);
    }
}
