// Stand-in for IntelliJ IDEA: com.intellij.util.Function.
package com.intellij.util;

/** A function from Param to Result. */
public interface Function<Param, Result> {
    Result fun(Param param);
}
