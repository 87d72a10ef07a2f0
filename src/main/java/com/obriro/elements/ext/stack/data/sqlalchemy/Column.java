/*
 * Plugs SQLAlchemy's Column qualified name into the field handling inherited from
 * DjangoDBFieldResolver. It supplies the Column/Column role, the "Column" group, the "Data" title
 * and the column icon for the config annotations.
 */
package com.obriro.elements.ext.stack.data.sqlalchemy;

import com.obriro.elements.ext.resolve.PsiResolveService;
import com.obriro.elements.ext.stack.data.django.DjangoDBFieldResolver;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;

import javax.swing.Icon;

public class Column extends DjangoDBFieldResolver {

    @Override
    protected String getQName() {
        return "sqlalchemy.sql.schema.Column";
    }

    @Override
    public String role() {
        return "Column/Column";
    }

    @Override
    public String columnType(PyCallExpression pc) {
        try {
            // Resolves the first call argument to a Python class and returns that class's name, so
            // Integer in Column(Integer, primary_key=True) gives "Integer". An unresolved argument
            // gives "[undefined]". A call with no arguments throws on index 0, and the catch
            // returns the same placeholder.
            PyClass type = PsiResolveService.getInstance(pc.getProject()).resolveAs(pc.getArguments()[0], PyClass.class);
            return type == null ? "[undefined]" : type.getName();
        } catch (Exception e) {
            return "[undefined]";
        }
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Column";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Data";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.DB_COLUMN;
    }
}
