/*
 * Gives AbstractEndPointResolver the qualified name of Django's path function and reports GET as
 * the HTTP method for every such call. The remaining methods return fixed labels.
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

public class DjangoPathCallResolver extends AbstractEndPointResolver implements IFramework {

    @Override
    protected String getQName() {
        // The same name DjangoPathCall returns, so both classes refer to the same function.
        return "django.urls.conf.path";
    }

    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyCallExpression pc) {
        // The call is not inspected, so a route that also accepts POST or other methods is still
        // reported as GET.
        return PythonUtils.HTTP_METHOD.GET;
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoPathCallResilver";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.pathResolver call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.CALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Django";
    }
}
