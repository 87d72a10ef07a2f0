/*
 * Marks Python classes that derive from Django's BaseForm as view elements. isHandleElement walks
 * the collected supertypes and matches their qualified names against inheritImpl. getCanonical
 * names a matched class by the project-relative path of its file, and the other methods return
 * fixed display values.
 */
package com.obriro.elements.ext.stack.interaction.django;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

/**
 * this class describe base-form impl in django
 * @ClassName Forms
 */
public class Forms extends AbstractPythonInherit implements IView {

    @Override
    public String inheritImpl() {
        return "django.forms.forms.BaseForm";
    }

    @Override
    public String role() {
        return "View/BaseForm";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        // A substring test, not equality: django.forms.forms.BaseForm matches, as does any longer
        // qualified name containing that text. Any exception while collecting or reading
        // supertypes stops the scan and returns false, even if a later supertype would have
        // matched.
        List<PyClassLikeType> types;
        try {
            types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                if (fqn.contains(inheritImpl())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    protected String getCanonical(PyClass pc) {
        // The key is per file, so every matched class in one module yields the same string.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "BaseForm.impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.VIEW;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "View";
    }
}
