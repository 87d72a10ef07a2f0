// Part of the IntelliJ IDEA stand-in: what the application and a project share, services and a message bus.
package com.intellij.standin;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.util.messages.MessageBus;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds services, each created once, on first request: the implementation registered for the
 * asked class (from plugin.xml or the stand-in's own platform list), or the class itself when it
 * is a light @Service. A class that is neither gives null, as in the IDE.
 */
public abstract class ComponentContainer extends UserDataHolderBase implements Disposable {
    private final Map<String, String> registered = new HashMap<>();
    private final Map<Class<?>, Object> services = new LinkedHashMap<>();
    private final MessageBus messageBus = new MessageBus();
    private volatile boolean disposed;

    /** Registers implementation as the service asked for by key (both class names). */
    public void registerService(String key, String implementation) {
        registered.put(key, implementation);
    }

    public MessageBus getMessageBus() {
        return messageBus;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** The arguments a service constructor may take here, tried before the no-argument one. */
    protected abstract Object[] constructorArguments();

    public synchronized <T> T getService(Class<T> key) {
        Object s = services.get(key);
        if (s == null) {
            Class<?> impl = implementation(key);
            if (impl == null) {
                return null;
            }
            s = create(impl);
            services.put(key, s);
        }
        return key.cast(s);
    }

    private Class<?> implementation(Class<?> key) {
        String name = registered.get(key.getName());
        try {
            if (name != null) {
                return Class.forName(name, true, key.getClassLoader());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Service class not found: " + name, e);
        }
        return key.isAnnotationPresent(Service.class) ? key : null;
    }

    private Object create(Class<?> impl) {
        try {
            // Only the container's own arguments are offered. A constructor that takes a
            // CoroutineScope, which IntelliJ IDEA supplies to services, finds no match here, so
            // creation falls back to the no-argument constructor.
            for (Object arg : constructorArguments()) {
                for (Constructor<?> c : impl.getDeclaredConstructors()) {
                    if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(arg)) {
                        c.setAccessible(true);
                        return c.newInstance(arg);
                    }
                }
            }
            Constructor<?> c = impl.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create service " + impl.getName(), e);
        }
    }

    /** Disposes the services that are Disposable, the last created first. */
    @Override
    public void dispose() {
        disposed = true;
        List<Object> created;
        synchronized (this) {
            created = new ArrayList<>(services.values());
        }
        for (int i = created.size() - 1; i >= 0; i--) {
            if (created.get(i) instanceof Disposable d) {
                Disposer.dispose(d);
            }
        }
    }
}
