/*
 * Connects SlugField to DjangoDBFieldResolver: getQName picks the calls and columnType names their
 * column. The remaining methods return the shared Column role, Column group, Data title and
 * DB_COLUMN icon.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class SlugField extends DjangoDBFieldResolver {
    /**
     * A call is handled when its resolved qualified name occurs inside this string; columnType
     * below fills the COLUMN_TYPE parameter.
     */
    @Override protected String getQName() {
        return "django.db.models.fields.SlugField";
    }

    @Override public String role() {
        return "Column/Column";
    }

    /**
     * Returns SlugField for every call because pc is never examined, so a call with or without
     * extra arguments yields the same value.
     */
    public String columnType(PyCallExpression pc) {
        return "SlugField";
    }

    @ConfigGroup  public String group() {
        return "Column";
    }

    @ConfigTitle  public String title() {
        return "Data";
    }

    @ConfigIcon
    public Icon icon () {
        return Icons.DB_COLUMN;
    }
}
