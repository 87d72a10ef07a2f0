// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.UserDataHolderBase.
package com.intellij.openapi.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A user data holder over a concurrent map; a null value removes the key. */
public class UserDataHolderBase implements UserDataHolder {
    private final Map<Key<?>, Object> data = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getUserData(Key<T> key) {
        return (T) data.get(key);
    }

    @Override
    public <T> void putUserData(Key<T> key, T value) {
        if (value == null) {
            data.remove(key);
        } else {
            data.put(key, value);
        }
    }

    public void clearUserData() {
        data.clear();
    }
}
