/*
 * Maps functions decorated with FastAPI.put to a decorator frame. The base
 * AbstractPythonDecoratorFrame gets the qualified decorator name from getDecoratorQNAme and the
 * HTTP method from getMethod; the other members are fixed values.
 */
package com.obriro.elements.ext.stack.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

/**
 * Decorator frame for functions carrying the FastAPI.put decorator named in the constant below.
 */
public class FastPut extends AbstractPythonDecoratorFrame {
    /**
     * The last segment, put, corresponds to the PUT value below, so the constant and getMethod
     * must change together.
     */
    public static final String FASTAPI_APPLICATIONS_FAST_API_PUT = "fastapi.applications.FastAPI.put";

    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_APPLICATIONS_FAST_API_PUT;
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/FastPut";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.put decorator";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Fast API";
    }

    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        // The decorator argument is ignored, so each match is reported as PUT, whatever the
        // decorator call contains.
        return PythonUtils.HTTP_METHOD.PUT;
    }
}
