/*
 * Maps functions decorated with FastAPI.patch to a decorator frame. The qualified decorator name
 * comes from getDecoratorQNAme and the HTTP method from getMethod, both for the base
 * AbstractPythonDecoratorFrame; the rest are constant display values.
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
 * Decorator frame for functions carrying the FastAPI.patch decorator named in the constant below.
 */
public class FastPatch extends AbstractPythonDecoratorFrame {
    /**
     * The last segment, patch, corresponds to the PATCH value returned below, so changing one
     * means changing the other.
     */
    public static final String FASTAPI_APPLICATIONS_FAST_API_PATCH = "fastapi.applications.FastAPI.patch";

    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_APPLICATIONS_FAST_API_PATCH;
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/FastPatch";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.patch decorator";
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
        // The decorator node is ignored, so PATCH is reported for every match regardless of its
        // arguments.
        return PythonUtils.HTTP_METHOD.PATCH;
    }
}
