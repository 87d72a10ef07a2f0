// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.util.PopupUtil.
package com.intellij.openapi.ui.popup.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;

/** Popup helpers. */
public final class PopupUtil {
    private PopupUtil() {
    }

    /** The focused component, else the active window, else a showing frame; null when none. */
    public static Component getActiveComponent() {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        if (kfm.getFocusOwner() != null) {
            return kfm.getFocusOwner();
        }
        if (kfm.getActiveWindow() != null) {
            return kfm.getActiveWindow();
        }
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                return f;
            }
        }
        return null;
    }
}
