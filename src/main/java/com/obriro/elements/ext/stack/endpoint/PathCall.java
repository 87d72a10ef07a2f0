/*
 * Describes Django path() calls for the shared Python call solution. getQName() gives the
 * qualified name of the call to match, and role() places the result under "PYTHON_DJANGO/View".
 * The ConfigTitle, ConfigIcon and ConfigGroup methods give the label, the STATEMENT_ALL icon and
 * the "Django" group.
 */
package com.obriro.elements.ext.stack.endpoint;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class PathCall extends AbstractPythonCallSolution {

    @Override
    protected String getQName() {
        return "django.urls.conf.path";
    }

    @Override
    public String role() {
        // RePathCall returns this same role and title.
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
