// Part of the IntelliJ IDEA stand-in: one extension that a plugin.xml registers.
package com.intellij.standin;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * The attributes of one extension tag, and the object it stands for: an instance of the class its
 * implementation (or implementationClass, instance, factoryClass, provider) attribute names,
 * created once, when first asked for.
 */
public final class ExtensionBean {
    private static final String[] CLASS_ATTRIBUTES = {"implementation", "implementationClass", "instance", "factoryClass", "provider"};

    private final String pluginId;
    private final Map<String, String> attributes;
    private final ClassLoader loader;
    private Object instance;

    public ExtensionBean(String pluginId, Map<String, String> attributes, ClassLoader loader) {
        this.pluginId = pluginId;
        this.attributes = Map.copyOf(attributes);
        this.loader = loader;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String attribute(String name) {
        return attributes.get(name);
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    /** The class name the extension stands for, or null for a bean with data only. */
    public String implementationClass() {
        for (String a : CLASS_ATTRIBUTES) {
            if (attributes.containsKey(a)) {
                return attributes.get(a);
            }
        }
        return null;
    }

    public synchronized Object getInstance() {
        if (instance == null) {
            String cls = implementationClass();
            if (cls == null) {
                // A data-only extension yields this attribute holder. IntelliJ IDEA instead gives
                // an instance of the point's beanClass, with the attributes injected into its
                // fields.
                return this;
            }
            try {
                Constructor<?> c = Class.forName(cls, true, loader).getDeclaredConstructor();
                c.setAccessible(true);
                instance = c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create extension " + cls + " of plugin " + pluginId, e);
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
