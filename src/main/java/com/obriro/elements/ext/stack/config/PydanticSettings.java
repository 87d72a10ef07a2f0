/*
 * Marks Python classes deriving from pydantic_settings BaseSettings as a Config solution:
 * isHandleElement scans the class's super types for a matching qualified name, and getCanonical
 * names a match by its containing file's path.
 */
package com.obriro.elements.ext.stack.config;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

public class PydanticSettings extends AbstractPythonInherit implements IConfig {
    @Override
    public String inheritImpl() {
        return "pydantic_settings.main.BaseSettings";
    }

    @Override
    public String role() {
        return "Config/Settings";
    }

    @Override
    public boolean isHandleElement(PyClass element) {
        try {
            List<PyClassLikeType> ancestor = PythonUtils.collectSuperTypes(element);
            for (PyClassLikeType p : ancestor) {
                String fqn = PythonUtils.getClassQName(p);
                // Matching is containment in inheritImpl(), so
                // "pydantic_settings.main.BaseSettings" passes and so would a shorter part such as
                // "BaseSettings"; null names are skipped.
                if (fqn != null && inheritImpl().contains(fqn)) {
                    return true;
                }
            }
            // No super type matched, which includes the case of an empty list.
            return false;
        } catch (Exception e) {
            // Any exception is printed with its stack trace to standard output and yields false
            // instead of propagating.
            System.out.println("IGNODERED:");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected String getCanonical(PyClass pyClass) {
        return JsUtils.getFilePathFromProjectRoot(pyClass.getContainingFile());
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Settings";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Config";
    }
}
