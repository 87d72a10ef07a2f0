/*
 * Describes Django re_path() calls for the shared Python call solution. getQName() gives the
 * qualified name of the call to match, and role() places the result under "PYTHON_DJANGO/View".
 * The ConfigTitle, ConfigIcon and ConfigGroup methods give the label, the STATEMENT_ALL icon and
 * the "Django" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class RePathCall extends AbstractPythonCallSolution implements IEndpoint, ISolution {

    @Override
    protected String getQName() {
        // Unlike PathCall, which matches django.urls.conf.path, this matches the re_path variant,
        // yet it reports the same role and title.
        return "django.urls.conf.re_path";
    }

    @Override
    public String role() {
        return "PYTHON_DJANGO/View";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Path";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Django";
    }
}
