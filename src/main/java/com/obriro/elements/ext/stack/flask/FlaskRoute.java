/*
 * Describes the Flask route decorator as a decorator element with a fixed role and annotated
 * display values in the Flask group. Unlike the FastAPI router classes, it neither implements
 * IEndpoint nor overrides getMethod.
 */
package com.obriro.elements.ext.stack.flask;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class FlaskRoute extends AbstractPythonDecoratorFrame {


    @Override
    public String getDecoratorQNAme() {
        // Names the method on the Scaffold class under flask.sansio.scaffold rather than on
        // flask.app.Flask, the class that FlaskApplication matches.
        return "flask.sansio.scaffold.Scaffold.route";
    }

    @Override
    public String role() {
        return "PYTHON_FLASK/FlaskRoute";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Flask.route decorator";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Flask";
    }
}
