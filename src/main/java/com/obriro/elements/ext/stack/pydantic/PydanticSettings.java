/*
 * Picks out Python classes that inherit BaseSettings from pydantic_settings. isHandleElement
 * collects a class's supertypes with PythonUtils, reads each qualified name and checks it against
 * the inheritImpl string. The other overrides return constant role, title, icon and group values.
 */
package com.obriro.elements.ext.stack.pydantic;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

public class PydanticSettings extends AbstractPythonInherit implements IInherit {
    @Override
    public String inheritImpl() {
        return "pydantic_settings.main.BaseSettings";
    }

    @Override
    public String role() {
        return "PYTHON_PYDANTIC/Settings";
    }

    /**
     * True at the first supertype whose non-null qualified name is a substring of
     * pydantic_settings.main.BaseSettings; the full name matches, and so would a fragment such as
     * BaseSettings because contains is used.
     */
    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = PythonUtils.getClassQName(pt);
                if (fqn != null && inheritImpl().contains(fqn)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A failure during supertype lookup is printed with its stack trace and treated as no
            // match.
            System.out.println("IGNODERED:");
            e.printStackTrace();
        }
        // Reached when nothing matched or an exception was caught.
        return false;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Pydantic.settings impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Pydantic";
    }
}
