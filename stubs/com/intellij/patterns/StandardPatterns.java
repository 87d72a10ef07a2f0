// Stand-in for IntelliJ IDEA: com.intellij.patterns.StandardPatterns.
package com.intellij.patterns;

/** Patterns over any object. */
public class StandardPatterns {

    public static <T> ObjectPattern<T> alwaysFalse() {
        return new ObjectPattern<>(cast(Object.class), (o, c) -> false);
    }

    public static <T> ObjectPattern<T> alwaysTrue() {
        return new ObjectPattern<>(cast(Object.class), (o, c) -> true);
    }

    /** Accepts what the given pattern does not. */
    public static <T> ElementPattern<T> not(ElementPattern<T> pattern) {
        return new ObjectPattern<>(cast(Object.class), (o, c) -> !pattern.accepts(o, c));
    }

    public static <T> ElementPattern<T> or(ElementPattern<? extends T>... patterns) {
        return new ObjectPattern<>(cast(Object.class), (o, c) -> {
            for (ElementPattern<? extends T> p : patterns) {
                if (p.accepts(o, c)) {
                    return true;
                }
            }
            return false;
        });
    }

    public static <T> ObjectPattern<T> instanceOf(Class<T> type) {
        return new ObjectPattern<>(type, (o, c) -> true);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> cast(Class<?> c) {
        return (Class<T>) c;
    }
}
