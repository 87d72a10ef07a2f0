// Stand-in for IntelliJ IDEA: com.intellij.openapi.wm.ToolWindowContentUiType.
package com.intellij.openapi.wm;

/** How a tool window shows its contents: as tabs, or in a combo box. */
public enum ToolWindowContentUiType {
    TABBED, COMBO
}
