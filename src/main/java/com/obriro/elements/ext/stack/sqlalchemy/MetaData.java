/*
 * Gives AbstractPythonCall a qualified Python name through getQName, along with constant role,
 * title, icon and group values. No state is kept, so every call returns the same strings and icon.
 */
package com.obriro.elements.ext.stack.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MetaData extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "sqlalchemy.sql.schema.MetaData";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/MetaData";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "SqlAlchemy.meta_data call";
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
