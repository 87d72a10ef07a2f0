/*
 * Describes the SQLAlchemy mapper call as an adapter solution. AbstractPythonCallSolution works
 * from the qualified name that getQName returns, and this class adds the role, title, icon and
 * Adapter group.
 */
package com.obriro.elements.ext.stack.adapter.sqlalchemy;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IAdapter;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Adapter solution for classical SQLAlchemy mapping calls, mapper(User, users_table). sqlalchemy.orm
 * exports mapper from the private _orm_constructors module under the name written below.
 */
public class Mapper extends AbstractPythonCallSolution implements IAdapter {

    @Override
    protected String getQName() {
        // A dotted path: the module path, then the function's name inside that module.
        return "sqlalchemy.orm._orm_constructors._mapper_fn";
    }

    @Override
    public String role() {
        // This role has its own PYTHON_SQLALCHEMY prefix rather than the "Adapter/" prefix the
        // Ember adapter uses, yet its group below is still Adapter.
        return "PYTHON_SQLALCHEMY/SOL_Mapper";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Mapper call";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.ADAPTER;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Adapter";
    }
}
