/*
 * Resolves ForeignKey calls from the fields.related module into elements with role
 * Column/ForeignKeyField and a one-to-many icon, while DjangoDBFieldResolver does the matching and
 * naming.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class ForeignKeyFieldResolver  extends DjangoDBFieldResolver {
    @Override protected String getQName() {
        return "django.db.models.fields.related.ForeignKey";
    }

    /**
     * A separate role from the Column/Column used by plain fields, so foreign keys are told apart
     * by role.
     */
    @Override public String role() {
        return "Column/ForeignKeyField";
    }

    public String columnType(PyCallExpression pc) {
        // The referenced model is not read; COLUMN_TYPE is always "Char".
        return "Char";
    }

    @ConfigGroup  public String group() {
        return "Column";
    }

    @ConfigTitle  public String title() {
        return "Data";
    }

    @ConfigIcon
    public Icon icon () {
        return Icons.DB_ONE_TO_MANY;
    }
}
