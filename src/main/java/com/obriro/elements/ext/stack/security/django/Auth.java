/*
 * Marks Python classes that have a Django auth class among their supertypes. isHandleElement walks
 * the collected supertypes and checks each qualified name against DjangoAuth.AUTH_ELEMENTS, and
 * getCanonical keys the result by the containing file. The other overrides return constants, using
 * the SECURITY icon rather than TYPE_ALL.
 */
package com.obriro.elements.ext.stack.security.django;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.django.DjangoAuth;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

/**
 * Security solution for Python classes that derive from one of the django.contrib.auth classes
 * listed in DjangoAuth.AUTH_ELEMENTS, such as a custom user model extending AbstractUser.
 */
public class Auth extends AbstractPythonInherit implements ISecurity {

    @Override
    public String inheritImpl() {
        // A package prefix ending in a dot, not a single class name.
        return "django.contrib.auth.";
    }

    @Override
    public String role() {
        return "Security/DjangoAuth";
    }

    /**
     * Matching uses the exact qualified names of DjangoAuth.AUTH_ELEMENTS, so the framework frame
     * and this solution mark the same classes.
     */
    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types) {
                String fqn = pt.getClassQName();
                // Returns at the first supertype found in the set. A class with none of them, or
                // with no supertypes collected, reaches the false below.
                if (DjangoAuth.AUTH_ELEMENTS.contains(fqn)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            // Any failure while resolving supertypes or their names counts as no match instead of
            // propagating to the caller.
            return false;
        }
    }

    @Override
    protected String getCanonical(PyClass pc) {
        // Depends only on the containing file, so two matching classes in the same file give the
        // same canonical value.
        return JsUtils.getFilePathFromProjectRoot(pc.getContainingFile());
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.auth impl";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.SECURITY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Security";
    }
}
