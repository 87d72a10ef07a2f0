/*
 * Puts a test-case marker on Python functions that the report links to a TestCaseFunctionDecorator
 * stack element. presentInstance looks up the report entries anchored at the function and returns
 * true on the first entry whose stack matches. The other methods return a fixed priority,
 * configuration group, title and tooltip, and the same icon for all three icon slots.
 */
package com.obriro.elements.ext.marker.tms;

import com.obriro.elements.ext.stack.allure.python.TestCaseFunctionDecorator;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.marker.AbstractMarkerElement;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyFunction;

import javax.swing.Icon;

public class TestCasePyFunction extends AbstractMarkerElement<PyFunction> {
    @Override
    public Class<PyFunction> presentingClass() {
        return PyFunction.class;
    }

    @Override
    public boolean presentInstance(PyFunction pyFunction) {
        // With no report there are no entries to look up, so the function is not marked.
        if (report == null) return false;
        var sr = report.getByAnchor(pyFunction);
        // A null or empty lookup both mean nothing is anchored at this function.
        if (sr == null || sr.isEmpty()) return false;
        // The scan stops at the first matching entry, so the order of entries does not change the
        // result. Entries with other stack types are skipped.
        for (var r : sr) {
            if (r.stack() instanceof TestCaseFunctionDecorator) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int priority() {
        return 10;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "TestCase marker";
    }

    @Override
    public String tip() {
        return "TestCase marker";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OBJECT_DESC;
    }

    /**
     * eIcon and eMulti return the same icon as icon(), so single and multiple targets look
     * identical.
     */
    @Override
    public Icon eIcon() {
        return Icons.OBJECT_DESC;
    }

    @Override
    public Icon eMulti() {
        return Icons.OBJECT_DESC;
    }
}
