/*
 * Decides whether a Python class belongs to Django's auth layer. It walks the class's collected
 * supertypes and tests each qualified name against a fixed set of auth models and forms. Any
 * failure during the walk yields false, so a class whose hierarchy cannot be resolved is not
 * handled. The remaining methods return a fixed role, title, icon and group.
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
import java.util.Set;

import javax.swing.Icon;

public class DjangoAuth extends AbstractPythonInherit implements IInherit {

    @Override
    public String inheritImpl() {
        // Returned as written; isHandleElement in this class matches against AUTH_ELEMENTS and
        // never calls this method.
        return "django.conrig.";
    }

    /**
     * Matched by exact equality, so a class is recognised only if one of these exact names appears
     * among its collected supertypes.
     */
    public static Set<String> AUTH_ELEMENTS = Set.of(
            "django.contrib.auth.models.AnonymousUser",
            "django.contrib.auth.models.User",
            "django.contrib.auth.models.AbstractUser",
            "django.contrib.auth.models.Group",
            "django.contrib.auth.models.Permission",
            "django.contrib.auth.forms.UserCreationForm",
            "django.contrib.auth.forms.AuthenticationForm"
    );

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoAuth";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                if (AUTH_ELEMENTS.contains(fqn)) {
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
        return "Django.auth impl";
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
