// Stand-in for IntelliJ IDEA: com.intellij.openapi.components.Storage.
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The file a persistent state is written to. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Storage {
    String value() default "";
}
