// Stand-in for IntelliJ IDEA: com.intellij.ui.content.ContentManagerEvent.
package com.intellij.ui.content;

import java.util.EventObject;

/**
 * A change of a content manager: a content added or removed, or the selection changed. A selection
 * change comes as one event with operation remove for the content left and one with add for the
 * content selected.
 */
public class ContentManagerEvent extends EventObject {
    /** What happened to the content. */
    public enum ContentOperation {
        add, remove, undefined
    }

    private final Content content;
    private final int index;
    private final ContentOperation operation;

    public ContentManagerEvent(Object source, Content content, int index, ContentOperation operation) {
        super(source);
        this.content = content;
        this.index = index;
        this.operation = operation;
    }

    public Content getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public ContentOperation getOperation() {
        return operation;
    }
}
