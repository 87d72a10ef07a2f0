// Part of the IntelliJ IDEA stand-in: the content manager of a tool window.
package com.intellij.ui.content.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.content.Content;
import com.intellij.ui.content.ContentFactory;
import com.intellij.ui.content.ContentManager;
import com.intellij.ui.content.ContentManagerEvent;
import com.intellij.ui.content.ContentManagerEvent.ContentOperation;
import com.intellij.ui.content.ContentManagerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the contents in order and the selected one. The first content added is selected; removing
 * the selected content selects its neighbour. The view (the tool window's panel) is brought up to
 * date before the listeners hear of a change, so they see the new state on screen.
 */
public class ContentManagerImpl implements ContentManager {
    /** What shows a content manager on screen. */
    public interface View {
        void contentsChanged(ContentManagerImpl manager);
    }

    private final List<Content> contents = new ArrayList<>();
    private final List<ContentManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final View view;
    private Content selected;

    public ContentManagerImpl(View view) {
        this.view = view;
    }

    @Override
    public void addContent(Content content) {
        addContent(content, -1);
    }

    @Override
    public void addContent(Content content, int order) {
        int index;
        synchronized (this) {
            if (contents.contains(content)) {
                return;
            }
            index = order < 0 || order > contents.size() ? contents.size() : order;
            contents.add(index, content);
            if (content instanceof ContentImpl ci) {
                ci.setManager(this);
            }
        }
        refreshView();
        fire(new ContentManagerEvent(this, content, index, ContentOperation.add), ContentManagerListener::contentAdded);
        if (getSelectedContent() == null) {
            setSelectedContent(content);
        }
    }

    @Override
    public boolean removeContent(Content content, boolean dispose) {
        int index;
        Content next = null;
        boolean wasSelected;
        synchronized (this) {
            index = contents.indexOf(content);
            if (index < 0) {
                return false;
            }
            wasSelected = content == selected;
            contents.remove(index);
            if (wasSelected) {
                selected = null;
                if (!contents.isEmpty()) {
                    next = contents.get(Math.min(index, contents.size() - 1));
                }
            }
        }
        refreshView();
        if (wasSelected) {
            fire(new ContentManagerEvent(this, content, index, ContentOperation.remove), ContentManagerListener::selectionChanged);
        }
        fire(new ContentManagerEvent(this, content, index, ContentOperation.remove), ContentManagerListener::contentRemoved);
        if (content instanceof ContentImpl ci) {
            ci.setManager(null);
        }
        // With dispose set, this stub disposes only a component that is itself Disposable and
        // never the content. IntelliJ disposes the content itself.
        if (dispose && content.getComponent() instanceof Disposable d) {
            Disposer.dispose(d);
        }
        if (next != null) {
            setSelectedContent(next);
        }
        return true;
    }

    @Override
    public void removeAllContents(boolean dispose) {
        for (Content c : getContents()) {
            removeContent(c, dispose);
        }
    }

    @Override
    public synchronized Content[] getContents() {
        return contents.toArray(new Content[0]);
    }

    @Override
    public synchronized Content getContent(int index) {
        return index >= 0 && index < contents.size() ? contents.get(index) : null;
    }

    @Override
    public synchronized int getContentCount() {
        return contents.size();
    }

    @Override
    public synchronized int getIndexOfContent(Content content) {
        return contents.indexOf(content);
    }

    @Override
    public synchronized Content findContent(String displayName) {
        for (Content c : contents) {
            if (java.util.Objects.equals(displayName, c.getDisplayName())) {
                return c;
            }
        }
        return null;
    }

    @Override
    public synchronized Content getSelectedContent() {
        return selected;
    }

    @Override
    public synchronized boolean isSelected(Content content) {
        return content != null && content == selected;
    }

    @Override
    public void setSelectedContent(Content content) {
        setSelectedContent(content, false);
    }

    /** Selecting the selected content again changes nothing and tells no listener. */
    @Override
    public void setSelectedContent(Content content, boolean requestFocus) {
        // The requestFocus argument is ignored in this stub, so selecting never moves focus;
        // IntelliJ's content manager requests focus for the selected content when it is true.
        Content old;
        synchronized (this) {
            if (!contents.contains(content)) {
                return;
            }
            old = selected;
            if (old == content) {
                return;
            }
            selected = content;
        }
        refreshView();
        if (old != null) {
            fire(new ContentManagerEvent(this, old, getIndexOfContent(old), ContentOperation.remove), ContentManagerListener::selectionChanged);
        }
        fire(new ContentManagerEvent(this, content, getIndexOfContent(content), ContentOperation.add), ContentManagerListener::selectionChanged);
    }

    @Override
    public ContentFactory getFactory() {
        return ContentFactory.getInstance();
    }

    @Override
    public void addContentManagerListener(ContentManagerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeContentManagerListener(ContentManagerListener listener) {
        listeners.remove(listener);
    }

    /** Shows the current contents, names and selection in the view. */
    public void refreshView() {
        if (view != null) {
            view.contentsChanged(this);
        }
    }

    private void fire(ContentManagerEvent event, java.util.function.BiConsumer<ContentManagerListener, ContentManagerEvent> call) {
        for (ContentManagerListener l : listeners) {
            call.accept(l, event);
        }
    }
}
