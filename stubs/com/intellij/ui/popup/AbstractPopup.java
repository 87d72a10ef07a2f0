// Part of the IntelliJ IDEA stand-in: the popups JBPopupFactory's builders create.
package com.intellij.ui.popup;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.ui.awt.RelativePoint;

import java.awt.GraphicsEnvironment;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComponent;

/**
 * A popup over a content component. Showing it records it in JBPopupFactory; a window opens only
 * when the JVM has a display. A chooser popup also holds its items and what choosing one does:
 * {@link #choose(Object)} closes the popup and hands the item on, as a double click does.
 */
public class AbstractPopup implements JBPopup {
    private final JComponent content;
    private final String title;
    private final Project project;
    private final boolean cancelOnClickOutside;
    private final boolean showBorder;
    private final List<?> items;
    private final Consumer<Object> chosen;
    private PopupWindow window;
    private RelativePoint shownAt;
    private boolean visible;
    private boolean disposed;

    public AbstractPopup(JComponent content, String title, Project project, boolean cancelOnClickOutside,
                         boolean showBorder, List<?> items, Consumer<Object> chosen) {
        this.content = content;
        this.title = title;
        this.project = project;
        this.cancelOnClickOutside = cancelOnClickOutside;
        this.showBorder = showBorder;
        this.items = items == null ? List.of() : List.copyOf(items);
        this.chosen = chosen;
    }

    @Override
    public void show(RelativePoint point) {
        shownAt = point;
        open(w -> w.showAt(point.getScreenPoint()));
    }

    @Override
    public void showCenteredInCurrentWindow(Project project) {
        // The project argument is ignored here. The window is centered over the active window, or
        // the screen when none is showing, while IntelliJ centers the popup in the window it picks
        // for the project.
        shownAt = null;
        open(PopupWindow::showCentered);
    }

    private void open(Consumer<PopupWindow> placement) {
        if (disposed) {
            return;
        }
        visible = true;
        JBPopupFactory.getInstance().popupShown(this);
        if (!GraphicsEnvironment.isHeadless()) {
            window = new PopupWindow(content, showBorder, cancelOnClickOutside ? this::cancel : null);
            placement.accept(window);
        }
    }

    @Override
    public void cancel() {
        visible = false;
        dispose();
    }

    @Override
    public void dispose() {
        disposed = true;
        visible = false;
        if (window != null) {
            window.close();
            window = null;
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public JComponent getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public Project getProject() {
        return project;
    }

    /** Where it was shown, null when centered or not shown. */
    public RelativePoint getShownAt() {
        return shownAt;
    }

    /** The items of a chooser popup; none for other popups. */
    public List<?> getItems() {
        return items;
    }

    /** Chooses an item of a chooser popup: the popup closes and the chosen callback gets the item. */
    public void choose(Object item) {
        cancel();
        if (chosen != null) {
            chosen.accept(item);
        }
    }

    @Override
    public String toString() {
        return "Popup '" + title + "' " + content.getClass().getSimpleName();
    }
}
