// Stand-in for IntelliJ IDEA: com.intellij.util.messages.MessageBus.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers what a publisher calls to every connection subscribed to the topic, in order. */
public class MessageBus {
    /**
     * IntelliJ declares MessageBus as an interface, while this stub is a class that callers can
     * construct directly.
     */
    private final List<MessageBusConnection> connections = new CopyOnWriteArrayList<>();

    public MessageBusConnection connect() {
        MessageBusConnection c = new MessageBusConnection(this);
        connections.add(c);
        return c;
    }

    public MessageBusConnection connect(Disposable parent) {
        MessageBusConnection c = connect();
        Disposer.register(parent, c);
        return c;
    }

    void remove(MessageBusConnection c) {
        connections.remove(c);
    }

    /** A proxy of the listener type that calls each subscriber's handler in turn. */
    @SuppressWarnings("unchecked")
    public <L> L syncPublisher(Topic<L> topic) {
        Class<L> type = topic.getListenerClass();
        return (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("toString") ? "publisher of " + topic : null;
            }
            for (MessageBusConnection c : connections) {
                for (Object handler : c.handlers(topic)) {
                    try {
                        method.invoke(handler, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            return null;
        });
    }
}
