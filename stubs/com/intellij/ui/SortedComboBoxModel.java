// Stand-in for IntelliJ IDEA: com.intellij.ui.SortedComboBoxModel.
package com.intellij.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/** A combo box model that keeps its items sorted by a comparator. */
public class SortedComboBoxModel<T> extends AbstractListModel<T> implements ComboBoxModel<T> {
    private final Comparator<? super T> comparator;
    private final List<T> items = new ArrayList<>();
    private T selected;

    public SortedComboBoxModel(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    public void add(T item) {
        int i = 0;
        while (i < items.size() && comparator.compare(items.get(i), item) <= 0) {
            i++;
        }
        items.add(i, item);
        fireIntervalAdded(this, i, i);
    }

    public void addAll(Collection<? extends T> all) {
        all.forEach(this::add);
    }

    public void remove(T item) {
        int i = items.indexOf(item);
        if (i >= 0) {
            items.remove(i);
            if (item == selected) {
                selected = null;
            }
            fireIntervalRemoved(this, i, i);
        }
    }

    public void clear() {
        int n = items.size();
        items.clear();
        selected = null;
        if (n > 0) {
            fireIntervalRemoved(this, 0, n - 1);
        }
    }

    public List<T> getItems() {
        return List.copyOf(items);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public T getElementAt(int index) {
        return items.get(index);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setSelectedItem(Object item) {
        selected = (T) item;
        fireContentsChanged(this, -1, -1);
    }

    @Override
    public T getSelectedItem() {
        return selected;
    }
}
