/*
 * Resolver for Django path calls. It gives AbstractEndPointResolver the qualified name to match,
 * the endpoint role, title, icon and group. Every matched call is reported with GET as its HTTP
 * method.
 */
package com.obriro.elements.ext.stack.endpoint.django;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class PathCallResolver extends AbstractEndPointResolver {

    /**
     * AbstractEndPointResolver looks for the call's qualified name inside this string.
     */
    @Override
    protected String getQName() {
        return "django.urls.conf.path";
    }

    /**
     * The call is not inspected; GET is returned for every route.
     */
    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyCallExpression pc) {
        return PythonUtils.HTTP_METHOD.GET;
    }

    @Override
    public String role() {
        return "PYTHON_ENDPOINT";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Path";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "DJANGO_ENDPOINT";
    }

}
