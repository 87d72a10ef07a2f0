// Stand-in for IntelliJ IDEA: com.intellij.ui.content.ContentManager.
package com.intellij.ui.content;

/**
 * The ordered contents (tabs) of a tool window and which one is selected. Adding, removing and
 * selecting contents tells the listeners, as in the IDE.
 */
public interface ContentManager {
    void addContent(Content content);

    void addContent(Content content, int order);

    /** Removes the content, disposing its component when asked and the component is Disposable. */
    boolean removeContent(Content content, boolean dispose);

    void removeAllContents(boolean dispose);

    Content[] getContents();

    Content getContent(int index);

    int getContentCount();

    int getIndexOfContent(Content content);

    /** The first content of that display name, or null. */
    Content findContent(String displayName);

    Content getSelectedContent();

    boolean isSelected(Content content);

    void setSelectedContent(Content content);

    void setSelectedContent(Content content, boolean requestFocus);

    ContentFactory getFactory();

    void addContentManagerListener(ContentManagerListener listener);

    void removeContentManagerListener(ContentManagerListener listener);
}
