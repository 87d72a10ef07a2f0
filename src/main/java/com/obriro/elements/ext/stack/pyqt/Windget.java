/*
 * Recognises Python classes that have PyQt6.QtWidgets.QWidget among the supertypes returned by
 * PythonUtils.collectSuperTypes, and tags them with role PYTHON_PYQT/Widget in the PyQt group.
 * isHandleElement compares each supertype's qualified name against WIDGET_SIGNATRURE.
 */
package com.obriro.elements.ext.stack.pyqt;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;
import java.util.Objects;

import javax.swing.Icon;

public class Windget extends AbstractPythonInherit implements IInherit {
    /**
     * Compared as an exact, case-sensitive string with each supertype's qualified name.
     */
    public static final String WIDGET_SIGNATRURE = "PyQt6.QtWidgets.QWidget";

    @Override
    public String inheritImpl() {
        // Empty string; nothing else in this class reads it.
        return "";
    }

    @Override
    public String role() {
        return "PYTHON_PYQT/Widget";
    }


    @Override
    public boolean isHandleElement(PyClass pc) {
        // Any exception while collecting supertypes counts as no match, so a class whose hierarchy
        // can't be resolved is skipped instead of failing.
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            // Objects.equals accepts a null qualified name, so a supertype without one is a
            // non-match rather than a NullPointerException.
            return types.stream().anyMatch(p -> Objects.equals(p.getClassQName(), WIDGET_SIGNATRURE));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "PyQt.Widget Impl";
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
