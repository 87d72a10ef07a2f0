// Part of the IntelliJ IDEA stand-in: the contents that ContentFactory creates.
package com.intellij.ui.content.impl;

import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentManager;

import javax.swing.JComponent;

/** A content over a component; name changes are shown by its manager's view at once. */
public class ContentImpl extends UserDataHolderBase implements Content {
    private final JComponent component;
    private final boolean lockable;
    private String displayName;
    private String tabName;
    private boolean closeable = true;
    private ContentManagerImpl manager;

    public ContentImpl(JComponent component, String displayName, boolean lockable) {
        this.component = component;
        this.displayName = displayName;
        this.lockable = lockable;
    }

    @Override
    public JComponent getComponent() {
        return component;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        changed();
    }

    @Override
    public String getTabName() {
        return tabName != null ? tabName : displayName;
    }

    @Override
    public void setTabName(String tabName) {
        this.tabName = tabName;
        changed();
    }

    @Override
    public boolean isCloseable() {
        return closeable;
    }

    @Override
    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
        changed();
    }

    public boolean isLockable() {
        return lockable;
    }

    @Override
    public ContentManager getManager() {
        return manager;
    }

    void setManager(ContentManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public boolean isSelected() {
        return manager != null && manager.isSelected(this);
    }

    /**
     * Changes only refresh the manager's view here; IntelliJ's ContentImpl also fires property
     * change events to its listeners, which this stub does not offer.
     */
    private void changed() {
        if (manager != null) {
            manager.refreshView();
        }
    }

    @Override
    public String toString() {
        return "Content '" + displayName + "'";
    }
}
