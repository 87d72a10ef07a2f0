/*
 * Hands AbstractPythonCall a qualified Python name through getQName, plus constant role, title,
 * icon and group values. The class keeps no state of its own.
 */
package com.obriro.elements.ext.stack.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Table extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "sqlalchemy.sql.schema.Table";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/Table";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Table call";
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
