/*
 * Describes a FastAPI APIRouter put decorator as an endpoint element. getDecoratorQNAme gives the
 * decorated router method to match and role gives a fixed identifier. title, icon and group supply
 * the values marked by the config annotations, and getMethod reports PUT for every match.
 */
package com.obriro.elements.ext.stack.fastapi.router;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyDecorator;

import javax.swing.Icon;

public class PutRouter extends AbstractPythonDecoratorFrame implements IEndpoint {
    /**
     * Qualified name of the put method on fastapi.routing.APIRouter, which getDecoratorQNAme
     * returns.
     */
    public static final String FASTAPI_ROUTER_POST = "fastapi.routing.APIRouter.put";

    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_ROUTER_POST;
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/PutRouter";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Router";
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

    /**
     * The decorator argument is never read, so every decorator this element matches is reported as
     * PUT whatever its arguments hold.
     */
    @Override
    protected PythonUtils.HTTP_METHOD getMethod(PyDecorator pc) {
        return PythonUtils.HTTP_METHOD.PUT;
    }
}
