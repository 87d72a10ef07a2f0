// Stand-in for IntelliJ IDEA: com.intellij.DynamicBundle.
package com.intellij;

/** A bundle that follows the IDE's language; the stand-in has one language, the default locale's. */
public class DynamicBundle extends AbstractBundle {
    protected DynamicBundle(String pathToBundle) {
        super(pathToBundle);
    }
}
