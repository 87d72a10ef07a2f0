/*
 * Marks a Python class as an entity when the inherited report has an entry anchored at that class
 * whose role is one of TABLE_ROLES. These roles are the table role and the pydantic model role.
 * presentInstance stops at the first match. The other overrides give the "Entity" title and tip in
 * the "Solution" group, the DATA icon and priority 21. accept limits the marker to IDecorator
 * stack elements.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.framework.IDecorator;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;

import java.util.Set;

import javax.swing.Icon;

public class TableMarker extends AbstractRoled<PyClass> {
    private static final String ENTITY_ROLE = "Data/PythonTable";
    private static final String PYDANTIC_MODEL_ROLE = "PYTHON_PYDANTIC/Model";
    /**
     * A class carrying either role gets the same entity marker. For example, an entry with role
     * "PYTHON_PYDANTIC/Model" marks the class just as "Data/PythonTable" does.
     */
    public static final Set<String> TABLE_ROLES = Set.of(ENTITY_ROLE, PYDANTIC_MODEL_ROLE);

    @Override
    public boolean accept(StackElement se) {
        return se instanceof IDecorator;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Entity";
    }

    @Override
    public Class<PyClass> presentingClass() {
        return PyClass.class;
    }

    @Override
    public int priority() {
        return 21;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA;
    }

    @Override
    public String tip() {
        return "Entity";
    }

    @Override
    public boolean presentInstance(PyClass element) {
        try {
            // No report means no roles can be found, so the class is not marked.
            if (report == null) {
                return false;
            }
            // Every entry anchored at the class is tested; one entry with either table role is
            // enough.
            Set<RoledPsiElement> sr = report.getByAnchor(element);
            for (RoledPsiElement rpe : sr) {
                if (TABLE_ROLES.contains(rpe.role())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup, such as a null anchored set, makes the answer
            // false.
            return false;
        }
        return false;
    }
}
