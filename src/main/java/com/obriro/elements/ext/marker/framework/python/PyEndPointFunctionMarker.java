/*
 * Marks a Python function as an endpoint when the inherited report ties it to the PYTHON_ENDPOINT
 * role. The first way is through an entry whose psi is the function itself. The second way is
 * through an entry anchored at one of the children of its decorator list. presentInstance first
 * tries the two helpers, which run the same report query, and only then scans the decorators. The
 * remaining overrides give the "Decorator" title in the "Solution" group, the CALL icon and
 * priority 21, and accept limits the marker to IDecorator stack elements.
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
import com.jetbrains.python.psi.PyFunction;

import java.util.Arrays;
import java.util.Set;

import javax.swing.Icon;

public class PyEndPointFunctionMarker extends AbstractRoled<PyFunction> {
    /**
     * The role that both the direct lookup and the decorator scan test for.
     */
    public final static Set<String> REST_ROLES = Set.of("PYTHON_ENDPOINT");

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
        return "Decorator";
    }

    @Override
    public Class<PyFunction> presentingClass() {
        return PyFunction.class;
    }

    @Override
    public int priority() {
        return 21;
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CALL;
    }

    @Override
    public String tip() {
        return "EndPointDecorator";
    }

    /**
     * Returns true when some PYTHON_ENDPOINT entry points at this exact PyFunction. Any exception,
     * such as a null result from getByRole, gives false.
     */
    private boolean tryAcceptForTornado(PyFunction element) {
        try {
            // The comparison uses ==, so only the same PSI instance matches; an equal but distinct
            // element does not.
            boolean isFind = report.getByRole("PYTHON_ENDPOINT")
                    .stream().anyMatch(rm -> rm.psi() == element);

            return isFind;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the same PYTHON_ENDPOINT identity check as tryAcceptForTornado and also maps any
     * exception to false.
     */
    private boolean tryAcceptForDjango(PyFunction element) {
        try {
            boolean isFind = report.getByRole("PYTHON_ENDPOINT")
                    .stream().anyMatch(rm -> rm.psi() == element);

            return isFind;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean presentInstance(PyFunction element) {
        // Both helpers and the decorator scan read the report, so without one the function cannot
        // be marked.
        if (report == null) {
            return false;
        }

        if (tryAcceptForTornado(element)) {
            return true;
        }

        if (tryAcceptForDjango(element)) {
            return true;
        }

        // A function with no decorator list cannot have an endpoint decorator.
        if (element.getDecoratorList() == null) {
            return false;
        }

        // Each child of the decorator list is used as an anchor. The function is marked if any
        // child has an entry with a REST_ROLES role. There is no try block around this scan, so
        // exceptions thrown here are not caught.
        boolean isMatch = Arrays.stream(element.getDecoratorList().getChildren()).anyMatch(e -> {
            Set<RoledPsiElement> sr = report.getByAnchor(e);
            // A null anchored set is treated as no match here, because no catch would turn the
            // resulting exception into false.
            if (sr == null) {
                return false;
            }
            for (RoledPsiElement rpe : sr) {
                if (REST_ROLES.contains(rpe.role())) {
                    return true;
                }
            }
            return false;
        });

        return isMatch;
    }
}
