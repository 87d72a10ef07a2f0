/*
 * Picks out Python classes that inherit pydantic's BaseModel. isHandleElement gathers a class's
 * supertypes through PythonUtils, takes each one's qualified name and compares it with the string
 * from inheritImpl. The remaining overrides return constant role, title, icon and group values.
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

public class PydanticModel extends AbstractPythonInherit implements IInherit {
    @Override
    public String inheritImpl() {
        return "pydantic.main.BaseModel";
    }

    @Override
    public String role() {
        return "PYTHON_PYDANTIC/Model";
    }

    /**
     * Returns true at the first supertype whose non-null qualified name occurs inside the
     * inheritImpl string; contains tests for a substring, so pydantic.main.BaseModel matches, and
     * so would a shorter name such as BaseModel alone.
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
            // Any exception while collecting or naming supertypes is printed with its stack trace
            // and counts as no match.
            System.out.println("IGNODERED:");
            e.printStackTrace();
        }
        // Reached when no supertype matched or an exception was caught.
        return false;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Pydantic.model impl";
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
