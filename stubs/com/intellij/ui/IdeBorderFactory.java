// Stand-in for IntelliJ IDEA: com.intellij.ui.IdeBorderFactory.
package com.intellij.ui;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/** Borders in the IDE's style; here plain Swing titled borders. */
public final class IdeBorderFactory {
    private IdeBorderFactory() {
    }

    public static TitledBorder createTitledBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }
}
