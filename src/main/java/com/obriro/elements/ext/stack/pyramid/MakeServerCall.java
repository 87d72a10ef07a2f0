/*
 * Describes a Python call element for wsgiref.simple_server.make_server, with role
 * PYTHON_PYRAMID/Call, title Call and the Pyramid group. Matching the call is left to
 * AbstractPythonCall, which gets the name through getQName.
 */
package com.obriro.elements.ext.stack.pyramid;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MakeServerCall extends AbstractPythonCall {
    @Override
    protected String getQName() {
        // A standard-library WSGI server factory, grouped here under Pyramid.
        return "wsgiref.simple_server.make_server";
    }

    @Override
    public String role() {
        return "PYTHON_PYRAMID/Call";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
@ConfigGroup    public String group() {
        return "Pyramid";
    }
}
