// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.Balloon.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;
import com.intellij.ui.awt.RelativePoint;

/** A balloon next to a point; JBPopupFactory records each one shown. */
public interface Balloon extends Disposable {
    /** Which side of the target point the balloon is shown on. */
    enum Position {
        below, above, atLeft, atRight
    }

    void show(RelativePoint target, Position preferredPosition);

    void hide();

    void hide(boolean ok);

    /** Fits the balloon to its content after the content changed. */
    void revalidate();

    boolean isDisposed();
}
