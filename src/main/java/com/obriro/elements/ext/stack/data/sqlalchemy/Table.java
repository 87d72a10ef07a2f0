/*
 * Names SQLAlchemy's Table constructor by its qualified name for the inherited call-solution base.
 * It tags Table as data through IData, with the DATA icon and the "Data" group.
 */
package com.obriro.elements.ext.stack.data.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Table extends AbstractPythonCallSolution implements IData {

    /**
     * Holds the same text as DeclarativeBase.SQLALCHEMY_ENTITY_ROLE, so explicit Table(...) calls
     * and declarative entity classes carry one shared role.
     */
    public static final String SQLALCHEMY_TABLE = "Data/PythonTable";

    @Override
    protected String getQName() {
        return "sqlalchemy.sql.schema.Table";
    }

    @Override
    public String role() {
        return SQLALCHEMY_TABLE;
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Table call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DATA;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Data";
    }
}
