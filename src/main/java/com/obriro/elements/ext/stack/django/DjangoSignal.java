/*
 * Configures the inherited Python decorator frame for functions decorated with the qualified name
 * django.dispatch.dispatcher.receiver. It also supplies a role key, a settings title, the
 * statement icon and the Django group.
 */
package com.obriro.elements.ext.stack.django;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class DjangoSignal extends AbstractPythonDecoratorFrame {
    /**
     * Public, so other code can reuse the same qualified decorator name that getDecoratorQNAme
     * returns.
     */
    public static final String DJANGO_DISPATCH_DISPATCHER_RECEIVER = "django.dispatch.dispatcher.receiver";

    @Override
    public String getDecoratorQNAme() {
        return DJANGO_DISPATCH_DISPATCHER_RECEIVER;
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoSignal";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.signal decorator";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Django";
    }

    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.GET;

    }
}
