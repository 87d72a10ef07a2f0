/*
 * Describes a Python call element bound to PyQt6.QtWidgets.QApplication.exec, reported with role
 * PYTHON_PYQT/ApplicationStart in the PyQt group. The inherited AbstractPythonCall receives the
 * name through getQName; everything else here is display metadata.
 */
package com.obriro.elements.ext.stack.pyqt;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class QApplicationExec extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        // Dotted path of module, class and method, returned to the inherited AbstractPythonCall
        // code as the name to match.
        return "PyQt6.QtWidgets.QApplication.exec";
    }

    @Override
    public String role() {
        return "PYTHON_PYQT/ApplicationStart";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PyQt.application call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
@ConfigGroup    public String group() {
        return "PyQt";
    }
}
