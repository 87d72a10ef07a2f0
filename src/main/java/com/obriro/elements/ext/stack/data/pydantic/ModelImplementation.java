/*
 * Identifies Python classes that derive from pydantic BaseModel and presents them as data
 * elements. isHandleElement collects each class's super types through PythonUtils and compares
 * their qualified names with inheritImpl. getCanonical keys the class by its file path from the
 * project root, and role returns a public constant.
 */
package com.obriro.elements.ext.stack.data.pydantic;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

public class ModelImplementation extends AbstractPythonInherit implements IData {

    /**
     * Role key for pydantic models, returned by role(); being public and static, it can be read
     * without an instance.
     */
    public static final String PYDANTIC_ENTITY_ROLE = "Data/PythonTable/PydanticBaseModel";
    @Override
    public String inheritImpl() {
        return "pydantic.main.BaseModel";
    }

    @Override
    public String role() {
        return PYDANTIC_ENTITY_ROLE;
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = PythonUtils.getClassQName(pt);
                // This is a containment test, not equality: "pydantic.main.BaseModel" matches, and
                // so does a super type whose qualified name is just "BaseModel", because it is a
                // substring. A null name is skipped.
                if (fqn != null && inheritImpl().contains(fqn))
                    return true;

            }
        } catch (Exception e) {
            // Any exception from collecting or naming super types is printed, and the class is
            // then reported as not handled.
            System.out.println("IGNODERED:");
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected String getCanonical(PyClass pc) {
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    public @ConfigTitle String title() {
        return "Model Impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.DATA;
    }

    @Override
    public @ConfigGroup String group() {
        return "Data";
    }
}
