// Stand-in for IntelliJ IDEA: com.intellij.ide.util.PsiElementListCellRenderer.
package com.intellij.ide.util;

import com.intellij.openapi.ui.popup.IPopupChooserBuilder;
import com.intellij.psi.PsiElement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Renders PSI elements in a list: icon and element text on the left, the container text (e.g. the
 * file) in gray after it.
 */
public abstract class PsiElementListCellRenderer<T extends PsiElement> extends JPanel implements ListCellRenderer<Object> {
    private final JLabel element = new JLabel();
    private final JLabel container = new JLabel();

    protected PsiElementListCellRenderer() {
        super(new BorderLayout());
        container.setForeground(Color.GRAY);
        add(element, BorderLayout.WEST);
        add(container, BorderLayout.CENTER);
    }

    public abstract String getElementText(T element);

    protected abstract String getContainerText(T element, String name);

    protected Icon getIcon(PsiElement element) {
        // Gives no icon unless a subclass overrides it, whereas the IDE's renderer returns the
        // element's own icon for getIconFlags().
        return null;
    }

    protected int getIconFlags() {
        return 0;
    }

    /** Lets typing in the builder's list search by this renderer's element text. */
    @SuppressWarnings("unchecked")
    public void installSpeedSearch(IPopupChooserBuilder builder) {
        builder.setNamerForFiltering(o -> o instanceof PsiElement pe ? getElementText((T) pe) : String.valueOf(o));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus) {
        if (value instanceof PsiElement pe) {
            T t = (T) pe;
            String name = getElementText(t);
            element.setText(name);
            element.setIcon(getIcon(pe));
            String c = getContainerText(t, name);
            container.setText(c == null ? "" : c);
        } else {
            element.setText(String.valueOf(value));
            element.setIcon(null);
            container.setText("");
        }
        setOpaque(true);
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        element.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return this;
    }
}
