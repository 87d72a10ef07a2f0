/*
 * Supplies a fixed role, title, icon and group for a subclass of AbstractPythonFunction. Unlike
 * the decorator classes beside it, it names no Python path and no HTTP method.
 */
package com.obriro.elements.ext.stack.endpoint.fastapi;

import com.obriro.elements.ext.stack.endpoint.AbstractPythonFunction;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class EndPointFunction extends AbstractPythonFunction {

    /**
     * This slash-separated role differs from the PYTHON_ENDPOINT role of the FastAPI decorator
     * classes, so the two kinds carry distinct role values while sharing title, icon and group.
     */
    @Override
    public String role() {
        return "Endpoint/FastApiDecorator";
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
}
