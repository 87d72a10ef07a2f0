// Stand-in for IntelliJ IDEA: com.intellij.openapi.module.JavaModuleType.
package com.intellij.openapi.module;

/** The Java module type. */
public class JavaModuleType extends ModuleType<Object> {
    private static final JavaModuleType INSTANCE = new JavaModuleType();

    public JavaModuleType() {
        super("JAVA_MODULE");
    }

    public static JavaModuleType getModuleType() {
        return INSTANCE;
    }
}
