/*
 * Marks Python classes that inherit from flask_wtf's FlaskForm as type elements in the Flask
 * group. inheritImpl supplies the qualified name that isHandleElement searches for among a class's
 * supertypes. role, title, icon and group give fixed identifiers and display values.
 */
package com.obriro.elements.ext.stack.flask;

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

import javax.swing.Icon;

public class FormImplementation extends AbstractPythonInherit implements IInherit {
    @Override
    public String inheritImpl() {
        return "flask_wtf.form.FlaskForm";
    }
    @Override
    public String role() {
        return "PYTHON_FLASK/FlaskForms";
    }
    /**
     * Collects the supertypes of pc and returns true as soon as one qualified name contains
     * inheritImpl(). An empty supertype list gives false.
     */
    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                // The test is a substring check, not equality, so a name such as
                // flask_wtf.form.FlaskFormBase would also match.
                if (fqn.contains(inheritImpl())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Flask.forms impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Flask";
    }

}
