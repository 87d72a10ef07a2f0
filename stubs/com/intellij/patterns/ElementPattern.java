// Stand-in for IntelliJ IDEA: com.intellij.patterns.ElementPattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

/** A condition on an object (e.g. a PSI element where completion or a reference may apply). */
public interface ElementPattern<T> {
    boolean accepts(Object o);

    boolean accepts(Object o, ProcessingContext context);
}
