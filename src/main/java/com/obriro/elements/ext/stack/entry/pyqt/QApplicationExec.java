/*
 * Declares an entry solution keyed on the PyQt6 method QApplication.exec, with its role, title,
 * icon and group strings.
 */
package com.obriro.elements.ext.stack.entry.pyqt;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class QApplicationExec extends AbstractPythonCallSolution implements IEntry {

    @Override
    protected String getQName() {
        // The qualified name includes the PyQt6 package, so as a string it differs from the same
        // method under any other package.
        return "PyQt6.QtWidgets.QApplication.exec";
    }

    @Override
    public String role() {
        // The role prefix is PYTHON_PYQT, while the group below is "Entry"; the other entry
        // solutions use roles that begin with Entry/.
        return "PYTHON_PYQT/ApplicationStart";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Application call";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Entry";
    }

}
