/*
 * Marks a Python call expression when the inherited report holds an entry anchored at that call
 * whose role is the one ForeignKeyFieldResolver reports. presentInstance scans the entries
 * anchored at the call and stops at the first match. The remaining overrides give fixed settings:
 * the "Field" title in the "Solution" group, the DB_ONE_TO_MANY icon and priority 30. accept
 * restricts the marker to IDecorator stack elements.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.stack.data.django.ForeignKeyFieldResolver;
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

public class ForeignKeyMarker extends AbstractRoled<PyCallExpression> {
    /**
     * A throwaway ForeignKeyFieldResolver is built once, when the class is initialised, to read
     * its role. The marker then compares against exactly the string that the resolver uses.
     */
    private static final String FOREIGN_KEY_ROLE = new ForeignKeyFieldResolver().role();
    public static final Set<String> ROLES = Set.of(FOREIGN_KEY_ROLE);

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
        return Icons.DB_ONE_TO_MANY;
    }

    @Override
    public String tip() {
        return "ForeignKeyMarker";
    }

    @Override
    public boolean presentInstance(PyCallExpression element) {
        try {
            // Without a report no entry can carry the foreign-key role, so the answer is false.
            if (report == null) {
                return false;
            }
            // Each entry anchored at the call is checked; one entry with the foreign-key role is
            // enough.
            Set<RoledPsiElement> sr = report.getByAnchor(element);
            for (RoledPsiElement rpe : sr) {
                if (ROLES.contains(rpe.role())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Failures during the lookup, including a null set from getByAnchor, are turned into
            // false.
            return false;
        }
        return false;
    }
}
