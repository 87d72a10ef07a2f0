/*
 * Supplies DjangoDBFieldResolver with constants for the related OneToOneField, whose qualified
 * name sits under fields.related rather than fields. It uses the DB_ONE_TO_MANY icon in place of
 * the DB_COLUMN icon of the plain column classes.
 */
package com.obriro.elements.ext.stack.data.django;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyCallExpression;

import javax.swing.Icon;

public class OneToOneField extends DjangoDBFieldResolver {
    /**
     * One-to-one fields get their own role, which PythonDBColumnExplorer and OneToOneMarker read
     * from this class. Rendering, COLUMN_TYPE and primary-key detection are shared with the other
     * columns.
     */
    @Override protected String getQName() {
        return "django.db.models.fields.related.OneToOneField";
    }

    /**
     * Only the part after the slash separates this from the Column/Column role of the plain
     * fields, so any change here has to match the code that reads it.
     */
    @Override public String role() {
        return "Column/OneToOneField";
    }

    public String columnType(PyCallExpression pc) {
        return "OneToOneField";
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
