/*
 * Supplies AbstractPythonCall with the qualified Python name of one call target through getQName,
 * plus a role key, title, icon and group label. Each method returns a fixed value and the class
 * keeps no state.
 */
package com.obriro.elements.ext.stack.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Mapper extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "sqlalchemy.orm._orm_constructors._mapper_fn";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/Mapper";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Mapper call";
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
