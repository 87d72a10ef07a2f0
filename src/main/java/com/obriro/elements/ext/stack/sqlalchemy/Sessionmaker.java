/*
 * Provides AbstractPythonCall with one qualified Python name via getQName, together with a fixed
 * role key, title, icon and group label. All values are constants, so the class holds no state.
 */
package com.obriro.elements.ext.stack.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Sessionmaker extends AbstractPythonCall implements ICall {
    @Override
    protected String getQName() {
        return "sqlalchemy.orm.session.sessionmaker";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/Sessionmaker";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "SqlAlchemy.sessionmaker call";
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
