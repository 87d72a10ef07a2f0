/*
 * Treats a Python class as a Django view when the qualified name of any collected supertype
 * contains the string from inheritImpl. Errors during the walk give false. The other methods
 * return fixed labels.
 */
package com.obriro.elements.ext.stack.django;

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

public class DjangoFormView extends AbstractPythonInherit implements IInherit {
    @Override
    public String inheritImpl() {
        return "django.views.generic.base.View";
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoView";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        // The first matching supertype ends the loop with true.
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                // This is a substring test, not equality, so a supertype named
                // django.views.generic.base.ViewMixin would also match. A null name throws here,
                // and the catch then returns false even if a later supertype would have matched.
                if (fqn.contains(inheritImpl())) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.view impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Django";
    }
}
