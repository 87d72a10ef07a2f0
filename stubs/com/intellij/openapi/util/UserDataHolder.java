// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.UserDataHolder.
package com.intellij.openapi.util;

/** Holds values under typed keys. */
public interface UserDataHolder {
    <T> T getUserData(Key<T> key);

    <T> void putUserData(Key<T> key, T value);
}
