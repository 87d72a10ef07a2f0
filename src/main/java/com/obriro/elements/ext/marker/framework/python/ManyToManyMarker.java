/*
 * Marks a Python call expression when the inherited report has an entry anchored at that call
 * whose role equals the one ManyToManResolver reports. presentInstance walks those anchored
 * entries and returns true on the first match. The other overrides fix the "Field" title, the
 * "Solution" group, the DB_MANY_TO_MANY icon and priority 30. accept lets the marker apply only to
 * IDecorator stack elements.
 */
package com.obriro.elements.ext.marker.framework.python;

import com.obriro.elements.ext.marker.AbstractRoled;
import com.obriro.elements.ext.stack.data.django.ManyToManResolver;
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

public class ManyToManyMarker extends AbstractRoled<PyCallExpression> {
    /**
     * The role is read from a ManyToManResolver built once at class initialisation, so the marker
     * and that resolver match on the same string.
     */
    private static final String MANY_TO_MANY_ROLE = new ManyToManResolver().role();
    public static final Set<String> ROLES = Set.of(MANY_TO_MANY_ROLE);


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
        return Icons.DB_MANY_TO_MANY;
    }

    @Override
    public String tip() {
        return "ManyToManyMarker";
    }


    @Override
    public boolean presentInstance(PyCallExpression element) {
        try {
            // A missing report means no entry can match, so nothing is marked.
            if (report == null) {
                return false;
            }
            // All entries anchored at this call are tried in turn, and the first one with the
            // many-to-many role decides.
            Set<RoledPsiElement> sr = report.getByAnchor(element);
            for (RoledPsiElement rpe : sr) {
                if (ROLES.contains(rpe.role())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup or the loop, such as a null anchored set, yields false
            // instead of propagating.
            return false;
        }
        return false;
    }
}
