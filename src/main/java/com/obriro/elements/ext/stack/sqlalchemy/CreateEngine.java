/*
 * Supplies AbstractPythonCall with one Python call target: getQName gives a qualified Python name,
 * and role, title, icon and group give its identity and display values. Every method returns a
 * constant, so instances hold no state.
 */
package com.obriro.elements.ext.stack.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CreateEngine extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "sqlalchemy.engine.create.create_engine";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/CreateEngine";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "SqlAlchemy.create_engine call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ANY;
    }

    @Override
    @ConfigGroup
    public String group(){ return "SQLAlchemy"; }
}
