// Stand-in for IntelliJ IDEA: com.intellij.util.ObjectUtils.
package com.intellij.util;

/** Small object helpers. */
public final class ObjectUtils {

    /** The object as a T, or null when it is not one. */
    public static <T> T tryCast(Object obj, Class<T> clazz) {
        return clazz.isInstance(obj) ? clazz.cast(obj) : null;
    }
}
