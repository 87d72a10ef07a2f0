// Part of the IntelliJ IDEA stand-in: a UI theme a run can set with LafManager.
package com.intellij.ide.ui.laf;

/** A theme of a name, dark or light. */
public class UIThemeLookAndFeelInfoImpl implements UIThemeLookAndFeelInfo {
    private final String name;
    private final boolean dark;

    public UIThemeLookAndFeelInfoImpl(String name, boolean dark) {
        this.name = name;
        this.dark = dark;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isDark() {
        return dark;
    }

    @Override
    public String toString() {
        return name;
    }
}
