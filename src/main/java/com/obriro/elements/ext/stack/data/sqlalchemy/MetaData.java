/*
 * Names SQLAlchemy's MetaData constructor by its qualified name for the inherited call-solution
 * base. It marks MetaData as a data source through IDataSource, under role
 * PYTHON_SQLALCHEMY/SOL_MetaData, in the "DataSource" group.
 */
package com.obriro.elements.ext.stack.data.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MetaData extends AbstractPythonCallSolution implements IDataSource {

    @Override
    protected String getQName() {
        return "sqlalchemy.sql.schema.MetaData";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/SOL_MetaData";
    }

    @Override
    @ConfigTitle
    public String title() {
        // Table, from the same schema module, is marked as data instead, while MetaData gets the
        // data-source interface and icon.
        return "MetaData call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA_SOURCE;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "DataSource";
    }
}
