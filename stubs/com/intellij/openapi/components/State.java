// Stand-in for IntelliJ IDEA: com.intellij.openapi.components.State.
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names a persistent component's state and the files it is stored in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface State {
    String name();

    Storage[] storages() default {};
}
