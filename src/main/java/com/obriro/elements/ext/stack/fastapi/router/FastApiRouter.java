/*
 * Describes a call to the FastAPI APIRouter class as a framework call element. getQName gives the
 * qualified name to match, role gives a fixed identifier, and title, icon and group supply the
 * annotated display values for the Fast API group.
 */
package com.obriro.elements.ext.stack.fastapi.router;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class FastApiRouter extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        // Names the class itself, without the .get, .post, .put or .delete suffix that the router
        // endpoint classes in this package match.
        return "fastapi.routing.APIRouter";
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/ApiROUTER";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.router";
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
}
