/*
 * Binds the dotted Python path fastapi.applications.FastAPI.get to the HTTP GET method and to a
 * fixed role, title, icon and group. Each value is a constant returned by an override of
 * AbstractPythonDecoratorFrame2, and three getters carry the ConfigTitle, ConfigIcon and
 * ConfigGroup annotations.
 */
package com.obriro.elements.ext.stack.endpoint.fastapi;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.endpoint.AbstractPythonDecoratorFrame2;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class GetDecorator extends AbstractPythonDecoratorFrame2 {
    /**
     * Python path to the get method of the FastAPI class in fastapi.applications. It is exposed
     * both as a public constant and through getDecoratorQNAme.
     */
    public static final String FASTAPI_APPLICATIONS_FAST_API_GET = "fastapi.applications.FastAPI.get";

    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_APPLICATIONS_FAST_API_GET;
    }

    @Override
    public String role() {
        return "PYTHON_ENDPOINT";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApiRest";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Fast_API_ENDPOINT";
    }

    /**
     * The pc argument is ignored, so the result is GET for any decorator passed in.
     */
    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.GET;
    }
}
