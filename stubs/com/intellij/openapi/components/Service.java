// Stand-in for IntelliJ IDEA: com.intellij.openapi.components.Service.
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a light service, created on first request at the level it names. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Service {
    Level[] value() default {};

    enum Level { APP, PROJECT }
}
