// Stand-in for IntelliJ IDEA: com.intellij.ui.content.Content.
package com.intellij.ui.content;

import com.intellij.openapi.util.UserDataHolder;

import javax.swing.JComponent;

/** One tab of a content manager (a tool window's tab): a component with a display name. */
public interface Content extends UserDataHolder {
    JComponent getComponent();

    String getDisplayName();

    void setDisplayName(String displayName);

    /** The tab name, which is the display name unless set apart. */
    String getTabName();

    void setTabName(String tabName);

    boolean isCloseable();

    void setCloseable(boolean closeable);

    /** The manager holding this content, null before it is added. */
    ContentManager getManager();

    boolean isSelected();
}
