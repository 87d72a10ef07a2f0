/*
 * Marks a Python call expression as a primary column. It needs an entry anchored at that call that
 * has the "Column/Column" role and whose IS_PRIMARY_COLUMN property reads as true. Both conditions
 * must hold on the same entry. The other overrides fix the "Field" title, the "Solution" group,
 * the DB_FIELD_ID icon and priority 30. accept limits the marker to IDecorator stack elements.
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
import com.jetbrains.python.psi.PyCallExpression;

import java.util.Set;

import javax.swing.Icon;

public class PrimaryColumnMarker extends AbstractRoled<PyCallExpression> {
    /**
     * This is the same role ColumnMarker matches; this marker narrows it with the
     * IS_PRIMARY_COLUMN check.
     */
    public static final Set<String> REST_ROLES = Set.of("Column/Column");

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
        return "Field";
    }

    @Override
    public Class<PyCallExpression> presentingClass() {
        return PyCallExpression.class;
    }

    @Override
    public int priority() {
        return 30;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DB_FIELD_ID;
    }

    @Override
    public String tip() {
        return "PrimaryColumnMarker";
    }

    @Override
    public boolean presentInstance(PyCallExpression element) {
        try {
            // No report means no entries to inspect, so the answer is false.
            if (report == null) {
                return false;
            }
            Set<RoledPsiElement> sr = report.getByAnchor(element);
            for (RoledPsiElement rpe : sr) {
                // The property is a string parsed with Boolean.valueOf, which is true only for
                // "true" in any letter case. For example, "True" counts, while "1", "yes" or a
                // missing property give false.
                boolean isPrimary = (rpe.property("IS_PRIMARY_COLUMN") != null) &&
                        Boolean.valueOf(rpe.property("IS_PRIMARY_COLUMN")).equals(true);
                // Both tests apply to the same entry. An entry with the role but no primary flag
                // does not combine with another entry that carries only the flag.
                if (REST_ROLES.contains(rpe.role()) && isPrimary) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure in the lookup, such as a null anchored set, gives false rather than an
            // exception.
            return false;
        }
        return false;
    }
}
