/*
 * Provides the decorator frame for FastAPI websocket endpoints. The base
 * AbstractPythonDecoratorFrame receives the qualified decorator name from getDecoratorQNAme, and
 * the other methods return a fixed role, title, icon and group.
 */
package com.obriro.elements.ext.stack.fastapi;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Decorator frame for websocket endpoints declared with the FastAPI.websocket decorator, as in
 * @app.websocket("/ws").
 */
public class FastApiWebsocket extends AbstractPythonDecoratorFrame {
    /**
     * Public and static like the other FastAPI decorator constants; only the last segment,
     * websocket, sets it apart from them.
     */
    public static final String FASTAPI_APPLICATIONS_FAST_API_WEBSOCKET = "fastapi.applications.FastAPI.websocket";

    /**
     * getMethod is not overridden here, unlike the HTTP-verb frames, so the base class decides any
     * HTTP method reported for websocket handlers.
     */
    @Override
    public String getDecoratorQNAme() {
        return FASTAPI_APPLICATIONS_FAST_API_WEBSOCKET;
    }

    @Override
    public String role() {
        return "PYTHON_FASTAPI/FastApiWebsocket";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastApi.websocket decorator";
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
