/*
 * Names SQLAlchemy's sessionmaker by its qualified name for the inherited call-solution base. It
 * marks sessionmaker as a data source through IDataSource, under role
 * PYTHON_SQLALCHEMY/SOL_Sessionmaker, with the DATA_SOURCE icon.
 */
package com.obriro.elements.ext.stack.data.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Sessionmaker extends AbstractPythonCallSolution implements IDataSource {

    @Override
    protected String getQName() {
        return "sqlalchemy.orm.session.sessionmaker";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/SOL_Sessionmaker";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Session call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA_SOURCE;
    }

    @Override
    @ConfigGroup
    public String group() {
        // This is the same group as CreateEngine and MetaData, so session factories are listed
        // beside engines and metadata.
        return "DataSource";
    }
}
