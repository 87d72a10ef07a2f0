// Part of the IntelliJ IDEA stand-in: the builder of chooser popups.
package com.intellij.ui.popup;

import com.intellij.openapi.ui.popup.IPopupChooserBuilder;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.ui.components.JBList;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Builds a popup listing items; a double click or Enter chooses the selected one, and typing
 * selects the first item whose name (setNamerForFiltering) starts with what was typed.
 */
public class PopupChooserBuilder<T> implements IPopupChooserBuilder<T> {
    private final List<? extends T> items;
    private int selectionMode = ListSelectionModel.SINGLE_SELECTION;
    private ListCellRenderer<? super T> renderer;
    private String title;
    private Consumer<? super T> callback;
    private Function<? super T, String> namer;

    public PopupChooserBuilder(List<? extends T> items) {
        this.items = items;
    }

    @Override
    public IPopupChooserBuilder<T> setSelectionMode(int selection) {
        selectionMode = selection;
        return this;
    }

    @Override
    public IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer) {
        this.renderer = renderer;
        return this;
    }

    @Override
    public IPopupChooserBuilder<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public IPopupChooserBuilder<T> setNamerForFiltering(Function<? super T, String> namer) {
        this.namer = namer;
        return this;
    }

    @Override
    public IPopupChooserBuilder<T> withHintUpdateSupply() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JBPopup createPopup() {
        JBList<T> list = new JBList<>(items);
        list.setSelectionMode(selectionMode);
        if (renderer != null) {
            list.setCellRenderer(renderer);
        }
        if (!items.isEmpty()) {
            list.setSelectedIndex(0);
        }
        JPanel content = new JPanel(new BorderLayout());
        if (title != null) {
            content.add(new JLabel(title), BorderLayout.NORTH);
        }
        content.add(new JScrollPane(list), BorderLayout.CENTER);
        Consumer<Object> chosen = callback == null ? null : item -> ((Consumer<Object>) callback).accept(item);
        AbstractPopup popup = new AbstractPopup(content, title, null, true, true, items, chosen);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
                    popup.choose(list.getSelectedValue());
                }
            }
        });
        StringBuilder typed = new StringBuilder();
        list.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedValue() != null) {
                    popup.choose(list.getSelectedValue());
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    popup.cancel();
                }
            }

            @Override
            public void keyTyped(KeyEvent e) {
                // Typing only moves the selection to the first item whose name starts with the
                // typed text, ignoring case; a miss clears the typed text. For example, with
                // "Alpha" and "Beta", typing "b" selects "Beta", and then typing "x" selects
                // nothing and starts over. IntelliJ's chooser instead filters the list down to the
                // matching items.
                if (namer == null || Character.isISOControl(e.getKeyChar())) {
                    return;
                }
                typed.append(e.getKeyChar());
                for (int i = 0; i < items.size(); i++) {
                    String name = namer.apply(items.get(i));
                    if (name != null && name.toLowerCase().startsWith(typed.toString().toLowerCase())) {
                        list.setSelectedIndex(i);
                        list.ensureIndexIsVisible(i);
                        return;
                    }
                }
                typed.setLength(0);
            }
        });
        return popup;
    }
}
