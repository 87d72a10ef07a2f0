// Stand-in for IntelliJ IDEA: com.intellij.openapi.module.WebModuleTypeBase.
package com.intellij.openapi.module;

/** The web (JavaScript) module type. */
public class WebModuleTypeBase<T> extends ModuleType<T> {
    public WebModuleTypeBase() {
        super("WEB_MODULE");
    }
}
