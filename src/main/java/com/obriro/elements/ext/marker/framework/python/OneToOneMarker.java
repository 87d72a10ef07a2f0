/*
 * Marks a Python call expression when the inherited report has an entry anchored at that call
 * whose role equals the one OneToOneField reports. presentInstance scans the anchored entries and
 * returns on the first match. The other overrides give the "Field" title in the "Solution" group,
 * priority 30 and the DB_ONE_TO_MANY icon, which ForeignKeyMarker also uses. accept limits the
 * marker to IDecorator stack elements.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.stack.data.django.OneToOneField;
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

public class OneToOneMarker extends AbstractRoled<PyCallExpression> {
    /**
     * A OneToOneField instance is created once, when the class is initialised, only to read its
     * role string for the comparison below.
     */
    private static final String ONE_TO_ONE_ROLE = new OneToOneField().role();
    public static final Set<String> ROLES = Set.of(ONE_TO_ONE_ROLE);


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
        return "OneToOneMarker";
    }


    @Override
    public boolean presentInstance(PyCallExpression element) {
        try {
            // Without a report there is nothing to look up, so the call stays unmarked.
            if (report == null) {
                return false;
            }
            // Every entry anchored at this call is checked; one with the one-to-one role is enough
            // to mark it.
            Set<RoledPsiElement> sr = report.getByAnchor(element);
            for (RoledPsiElement rpe : sr) {
                if (ROLES.contains(rpe.role())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup, for example from a null anchored set, is swallowed
            // and reported as no match.
            return false;
        }
        return false;
    }
}
