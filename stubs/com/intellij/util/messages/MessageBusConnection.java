// Stand-in for IntelliJ IDEA: com.intellij.util.messages.MessageBusConnection.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** One subscriber's link to the bus; disconnecting drops its handlers. */
public class MessageBusConnection implements Disposable {
    /**
     * IntelliJ declares MessageBusConnection as an interface; here it is a class made by
     * MessageBus.connect.
     */
    private final MessageBus bus;
    private final Map<Topic<?>, List<Object>> handlers = new ConcurrentHashMap<>();

    MessageBusConnection(MessageBus bus) {
        this.bus = bus;
    }

    public <L> void subscribe(Topic<L> topic, L handler) {
        handlers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
    }

    List<Object> handlers(Topic<?> topic) {
        return handlers.getOrDefault(topic, new ArrayList<>());
    }

    public void disconnect() {
        handlers.clear();
        bus.remove(this);
    }

    @Override
    public void dispose() {
        disconnect();
    }
}
