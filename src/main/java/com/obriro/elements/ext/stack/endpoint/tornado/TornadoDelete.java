/*
 * Accepts Python functions named delete whose containing class has a supertype with a qualified
 * name containing tornado.web.RequestHandler, and reports them as HTTP DELETE endpoints.
 * isAcceptable does the filtering and getMethod supplies the verb. The other overrides give only
 * the role, the "Call" title, the icon and the TORNADO_API_ENDPOINT group.
 */
package com.obriro.elements.ext.stack.endpoint.tornado;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.endpoint.AbstractPythonEndPointAbstract;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class TornadoDelete extends AbstractPythonEndPointAbstract {

    /**
     * Compared case-sensitively with the Python function name, so a method called DELETE is not
     * accepted.
     */
    List<String> supportedMethods = Arrays.asList("delete");

    @Override
    public String role() {
        return "PYTHON_ENDPOINT";
    }

    @Override
    public boolean isAcceptable(PyFunction pf) {
        try {
            PyClass pyClass = pf.getContainingClass();
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pyClass);
            for (PyClassLikeType pt : types) {
                // The first supertype whose name contains the handler string decides the result. A
                // null name throws inside contains, and the catch turns that into false.
                String fqn = pt.getClassQName();
                if (fqn.contains("tornado.web.RequestHandler")) {
                    // For class Foo(tornado.web.RequestHandler), def delete returns true here and
                    // def get returns false.
                    return supportedMethods.contains(pf.getName());
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "TORNADO_API_ENDPOINT";
    }

    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyFunction pc) {
        return PythonUtils.HTTP_METHOD.DELETE;
    }
}
