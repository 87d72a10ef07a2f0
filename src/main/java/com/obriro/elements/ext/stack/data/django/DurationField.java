/*
 * Recognises django.db.models.fields.DurationField calls and renders them as Column/Column
 * elements using the shared DjangoDBFieldResolver steps, with fixed config labels.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class DurationField extends  DjangoDBFieldResolver {
    @Override protected String getQName() {
        return "django.db.models.fields.DurationField";
    }

    @Override public String role() {
        return "Column/Column";
    }

    /**
     * Always reports COLUMN_TYPE "Duration" without looking at the call.
     */
    public String columnType(PyCallExpression pc) {
        return "Duration";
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
