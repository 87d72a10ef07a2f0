// Stand-in for IntelliJ IDEA: com.intellij.ui.content.ContentFactory.
package com.intellij.ui.content;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.content.impl.ContentImpl;

import javax.swing.JComponent;

/** Creates contents (tool window tabs). */
public class ContentFactory {
    public static ContentFactory getInstance() {
        return ApplicationManager.getApplication().getService(ContentFactory.class);
    }

    /** A content showing component under displayName; a lockable content can be pinned. */
    public Content createContent(JComponent component, String displayName, boolean isLockable) {
        return new ContentImpl(component, displayName, isLockable);
    }
}
