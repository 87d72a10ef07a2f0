// Stand-in for IntelliJ IDEA: com.intellij.util.messages.Topic.
package com.intellij.util.messages;

/** A named channel of the message bus whose subscribers implement listenerClass. */
public class Topic<L> {
    private final String displayName;
    private final Class<L> listenerClass;

    public Topic(String displayName, Class<L> listenerClass) {
        this.displayName = displayName;
        this.listenerClass = listenerClass;
    }

    public Topic(Class<L> listenerClass) {
        this(listenerClass.getSimpleName(), listenerClass);
    }

    public Class<L> getListenerClass() {
        return listenerClass;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
