/*
 * Describes a call to the Flask application class as a framework call element. getQName gives the
 * qualified name to match, role gives a fixed identifier, and title, icon and group supply the
 * annotated display values for the Flask group.
 */
package com.obriro.elements.ext.stack.flask;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class FlaskApplication extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        // Qualified under flask.app, while the Flask decorator classes match methods named under
        // flask.sansio.scaffold.Scaffold instead.
        return "flask.app.Flask";
    }

    @Override
    public String role() {
        return "PYTHON_FLASK/FlaskApplication";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Flask.application call";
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
