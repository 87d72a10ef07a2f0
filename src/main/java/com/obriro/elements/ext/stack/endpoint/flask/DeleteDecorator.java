/*
 * Binds the dotted Python path flask.sansio.scaffold.Scaffold.delete to the PYTHON_ENDPOINT role,
 * the title REST, the group Flask_API_ENDPOINT and the STATEMENT_ALL icon. Each value is a
 * constant returned by an override of AbstractPythonDecoratorFrame2.
 */
package com.obriro.elements.ext.stack.endpoint.flask;

import com.obriro.elements.ext.stack.endpoint.AbstractPythonDecoratorFrame2;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * This class does not override getMethod, so the HTTP method comes from the base class's inherited
 * version rather than from a fixed constant as in the FastAPI classes.
 */
public class DeleteDecorator extends AbstractPythonDecoratorFrame2 {
    public static final String FLASK_SANSIO_SCAFFOLD_SCAFFOLD_DELETE = "flask.sansio.scaffold.Scaffold.delete";

    @Override
    public String getDecoratorQNAme() {
        return FLASK_SANSIO_SCAFFOLD_SCAFFOLD_DELETE;
    }

    @Override
    public String role() {
        return "PYTHON_ENDPOINT";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "REST";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Flask_API_ENDPOINT";
    }
}
