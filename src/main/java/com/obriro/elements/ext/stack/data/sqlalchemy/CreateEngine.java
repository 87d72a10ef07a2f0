/*
 * Names create_engine by its qualified name for the inherited call-solution base and marks it as a
 * data source through IDataSource, under role PYTHON_SQLALCHEMY/SOL_CreateEngine, with the title
 * "DataSource call".
 */
package com.obriro.elements.ext.stack.data.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class CreateEngine extends AbstractPythonCallSolution implements IDataSource {

    @Override
    protected String getQName() {
        return "sqlalchemy.engine.create.create_engine";
    }

    @Override
    public String role() {
        return "PYTHON_SQLALCHEMY/SOL_CreateEngine";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "DataSource call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA_SOURCE;
    }

    @Override
    @ConfigGroup
    public String group() {
        // The same group and DATA_SOURCE icon are returned by MetaData and Sessionmaker, so the
        // three SQLAlchemy data-source solutions share one "DataSource" group.
        return "DataSource";
    }
}
