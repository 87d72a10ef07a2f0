// Stand-in for IntelliJ IDEA's Python support: com.jetbrains.python.PythonModuleTypeBase.
package com.jetbrains.python;

import com.intellij.openapi.module.ModuleType;

/** The Python module type. */
public class PythonModuleTypeBase<T> extends ModuleType<T> {
    public PythonModuleTypeBase() {
        super("PYTHON_MODULE");
    }
}
