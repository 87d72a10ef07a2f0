// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.IPopupChooserBuilder.
package com.intellij.openapi.ui.popup;

import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.ListCellRenderer;

/** Builds a popup that lists items for the user to choose one. */
public interface IPopupChooserBuilder<T> {
    IPopupChooserBuilder<T> setSelectionMode(int selection);

    IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer);

    IPopupChooserBuilder<T> setTitle(String title);

    /** What to do with the item chosen (double click or Enter). */
    IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback);

    /** The names typing in the list searches by. */
    IPopupChooserBuilder<T> setNamerForFiltering(Function<? super T, String> namer);

    IPopupChooserBuilder<T> withHintUpdateSupply();

    JBPopup createPopup();
}
