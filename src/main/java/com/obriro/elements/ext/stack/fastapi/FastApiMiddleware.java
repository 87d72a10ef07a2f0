/*
 * Provides the decorator frame for FastAPI middleware functions. getDecoratorQNAme gives the base
 * AbstractPythonDecoratorFrame the qualified decorator name, and the other methods return a fixed
 * role, title, icon and group.
 */
package com.obriro.elements.ext.stack.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Decorator frame for functions registered as HTTP middleware through the FastAPI.middleware
 * decorator, as in @app.middleware("http").
 */
public class FastApiMiddleware extends AbstractPythonDecoratorFrame {
    /**
     * Public and static, so the name can be read without an instance. It shares the
     * "fastapi.applications.FastAPI." prefix with the websocket and HTTP-verb frames.
     */
    public static final String FASTAPI_APPLICATIONS_FAST_API_MIDDLEWARE = "fastapi.applications.FastAPI.middleware";

    /**
     * Unlike FastGet and the other verb frames, getMethod is not overridden here, so the HTTP
     * method reported for middleware is whatever AbstractPythonDecoratorFrame returns.
     */
    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_APPLICATIONS_FAST_API_MIDDLEWARE;
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/FastApiMiddleware";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.middleware decorator";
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
