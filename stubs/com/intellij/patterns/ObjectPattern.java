// Stand-in for IntelliJ IDEA: com.intellij.patterns.ObjectPattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

import java.util.function.BiPredicate;

/** A pattern over objects of a class, with a condition; the patterns' factories make these. */
public class ObjectPattern<T> implements ElementPattern<T> {
    private final Class<T> type;
    private final BiPredicate<Object, ProcessingContext> condition;

    public ObjectPattern(Class<T> type, BiPredicate<Object, ProcessingContext> condition) {
        this.type = type;
        this.condition = condition;
    }

    @Override
    public boolean accepts(Object o) {
        return accepts(o, new ProcessingContext());
    }

    @Override
    public boolean accepts(Object o, ProcessingContext context) {
        return type.isInstance(o) && condition.test(o, context);
    }

    /** This pattern and a further condition. */
    public ObjectPattern<T> and(ElementPattern<?> other) {
        return new ObjectPattern<>(type, (o, c) -> condition.test(o, c) && other.accepts(o, c));
    }
}
