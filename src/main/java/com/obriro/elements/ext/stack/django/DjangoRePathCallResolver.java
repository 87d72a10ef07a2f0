/*
 * Gives AbstractEndPointResolver the qualified name of Django's re_path function and reports GET
 * for every call it handles. Role, title, icon and group are constant values.
 */
package com.obriro.elements.ext.stack.django;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.endpoint.django.AbstractEndPointResolver;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class DjangoRePathCallResolver extends AbstractEndPointResolver implements IFramework {

    @Override
    protected String getQName() {
        // The same dotted name that DjangoRePath returns.
        return "django.urls.conf.re_path";
    }

    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyCallExpression pc) {
        // The result is fixed: the arguments of pc are never read, so the HTTP method does not
        // depend on the view or route.
        return PythonUtils.HTTP_METHOD.GET;
    }

    @Override
    public String role() {
        return "PYTHON_DJANGODjangoRePath";
    }
    @Override
    @ConfigTitle
    public String title() {
        return "Django.rePath call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CALLS;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Django";
    }
}
