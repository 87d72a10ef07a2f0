/*
 * Matches calls to django.db.models.fields.DecimalField and renders them as Column/Column elements
 * through DjangoDBFieldResolver, with constant config labels.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class DecimalField  extends DjangoDBFieldResolver {
    @Override protected String getQName() {
        return "django.db.models.fields.DecimalField";
    }

    @Override public String role() {
        return "Column/Column";
    }

    /**
     * COLUMN_TYPE is always "DecimalField"; max_digits and decimal_places in the call are not
     * read.
     */
    public String columnType(PyCallExpression pc) {
        return "DecimalField";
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
