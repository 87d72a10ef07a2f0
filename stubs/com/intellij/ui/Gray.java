// Stand-in for IntelliJ IDEA: com.intellij.ui.Gray.
package com.intellij.ui;

import java.awt.Color;

/** Shades of gray, named by their level (0..255). */
public final class Gray extends Color {
    /**
     * Only this level exists here; IntelliJ's Gray has _0 through _255.
     */
    public static final Gray _130 = new Gray(130);

    private Gray(int level) {
        super(level, level, level);
    }
}
