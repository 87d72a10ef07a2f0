/*
 * Supplies AbstractPythonCall with the qualified name of Django's re_path function. It also gives
 * a fixed role key and the title, icon and group marked by the config annotations.
 */
package com.obriro.elements.ext.stack.django;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DjangoRePath extends AbstractPythonCall implements ICall {

    @Override
    protected String getQName() {
        // Dotted path to re_path, the regular-expression route function.
        return "django.urls.conf.re_path";
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/DjangoRePath";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Django.path call";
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
}
