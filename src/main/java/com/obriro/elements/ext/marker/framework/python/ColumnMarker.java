/*
 * Marks a Python call expression when the inherited report holds an entry anchored at that call
 * whose role is in REST_ROLES. presentInstance does the lookup, and the other overrides supply
 * fixed settings: the group, the "Field" title, the DB_COLUMN icon, the tip text and priority 21.
 * accept limits the marker to stack elements that implement IDecorator.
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

public class ColumnMarker extends AbstractRoled<PyCallExpression> {
    /**
     * The single role that counts as a column. PrimaryColumnMarker uses the same role but also
     * requires the IS_PRIMARY_COLUMN property, so a primary column call satisfies both markers.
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
        return 21;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DB_COLUMN;
    }

    @Override
    public String tip() {
        return "ColumnMarker";
    }

    @Override
    public boolean presentInstance(PyCallExpression element) {
        try {
            // With no report there is nothing to match against, so the call is not marked.
            if (report == null) {
                return false;
            }
            // These are all report entries anchored at this call; the first entry with a matching
            // role ends the search with true.
            Set<RoledPsiElement> sr = report.getByAnchor(element);
            for (RoledPsiElement rpe : sr) {
                if (REST_ROLES.contains(rpe.role())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup means no marker rather than an error. This includes
            // the NullPointerException the loop would throw if getByAnchor returned null.
            return false;
        }
        return false;
    }
}
