// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.JBPopup.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.ui.awt.RelativePoint;

import javax.swing.JComponent;

/** A popup window over a component; JBPopupFactory records each one shown. */
public interface JBPopup extends Disposable {
    void show(RelativePoint point);

    void showCenteredInCurrentWindow(Project project);

    void cancel();

    boolean isVisible();

    boolean isDisposed();

    JComponent getContent();
}
