// Stand-in for IntelliJ IDEA: com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo.
package com.intellij.ide.ui.laf;

/** A UI theme: its name and whether it is dark. */
public interface UIThemeLookAndFeelInfo {
    String getName();

    boolean isDark();
}
